/*
 * Activity that shows a profile header (name, position, office and photo) above a tabbed,
 * non-swipeable pager, and hands its setup to PmisProfileActivityLogic. onCreate inflates the
 * binding, finds the pager, then builds the logic object with the session and profile view models
 * and starts it. The remaining public methods are plain view operations: toolbar setup, pager
 * setup, filling the header with data or with "N/A", and the refresh spinner. profileName is
 * shared state: the header text uses it, and so does the collapse listener, which reads it on
 * every offset change. The refresh menu item is passed to the logic object.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityPmisProfileBinding
import com.fenriria.nepalpolice.features.police.pmis_profile.dto.PmisProfileDetailsUi
import com.fenriria.nepalpolice.features.police.pmis_profile.view.adapter.PmisProfilePagerAdapter
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.custom_views.NonSwipeableViewPager
import com.fenriria.nepalpolice.framework.extensions.getNotAvailableIfNullOrBlank
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.media.ImageUtils

class PmisProfileActivity : BaseActivity() {
    /**
     * Assigned in onCreate before prepareDependency, so it is set by the time the logic object
     * exists.
     */
    private lateinit var mCustomViewPager: NonSwipeableViewPager
    private lateinit var activityLogic: PmisProfileActivityLogic
    /**
     * Left public so the offset listener can reach the views through its captured activity
     * reference.
     */
    lateinit var binding: ActivityPmisProfileBinding

    /**
     * Stays empty until setDataInViews or showError runs. The collapse listener reads it each time
     * it fires, so a collapsed toolbar shows the latest name.
     */
    private var profileName = ""


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true below makes the inflated menu show.
        menuInflater.inflate(R.menu.menu_pmis_profile, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the refresh item is handled here and reported as consumed. Every other item goes to
        // the base class.
        return if (item.itemId == R.id.actionRefreshAllTabs) {
            activityLogic.proceedToUpdatingCacheForAllTabs()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPmisProfileBinding.inflate(layoutInflater)

        setContentView( binding.root )
        // The binding and the pager are both assigned before prepareDependency, so every method
        // here that touches them works once the logic object starts.
        mCustomViewPager = binding.root.findViewById(R.id.viewPager)
        prepareDependency()
    }

    fun prepareDependency() {
        setupActivityLogic()
    }

    private fun setupActivityLogic() {
        val sessionVM = getSessionViewModel(this)
        val pmisProfileVM = getPmisProfileViewModel()
        activityLogic = PmisProfileActivityLogic(this, pmisProfileVM, sessionVM)
        // onPostCreated is called before onActivityCreated, on the same logic instance.
        activityLogic.onPostCreated()
        activityLogic.onActivityCreated()
    }

    fun setupToolbarAsSupportActionBar(){
        setSupportActionBar(findViewById(R.id.toolbar))
    }

    fun setupCollapsibleToolbar(){
        val onOffsetChangedListener = getOnOffsetChangedListener()
        binding.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    // Shows the profile name as toolbar title only when the app bar is fully collapsed
    private fun getOnOffsetChangedListener(): AppBarLayout.OnOffsetChangedListener {
        // Each new listener captures its own isShow and scrollRange. isShow starts true, so the
        // first callback where the bar is not collapsed clears the title.
        var isShow = true
        // -1 means not measured yet. The real range is read once, on the first callback, and
        // reused after that.
        var scrollRange = -1
        val activity = this
        return AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if ( scrollRange == -1){
                // The !! throws if the callback passes a null layout.
                scrollRange = appBarLayout?.totalScrollRange!!
            }
            // Example: with totalScrollRange 300, an offset of -300 gives 0 (fully collapsed), so
            // the name is shown. An offset of -120 gives 180, which hides the name if it was
            // showing.
            if ( scrollRange + verticalOffset  == 0){
                activity.binding.collapsibleToolbarLayout.title = profileName
                isShow = true
            }
            else if ( isShow ){
                activity.binding.collapsibleToolbarLayout.title = " "
                isShow = false
            }
        }
    }

    fun setupViewPager(fragments : List<Fragment> , fragmentTitles:List<String>){
        val supportFragmentManager = supportFragmentManager
        // Fragments and titles are passed as parallel lists; the adapter pairs them by position.
        val pmisProfilePagerAdapter = PmisProfilePagerAdapter(supportFragmentManager , fragments , fragmentTitles )
        mCustomViewPager .adapter = pmisProfilePagerAdapter
        // Runs after the adapter is attached, so the tabs are built from the adapter's pages and
        // titles.
        binding.tabLayout.setupWithViewPager(mCustomViewPager )
    }

    fun setDataInViews(data: PmisProfileDetailsUi) {
        // The name is normalised first, so tvName and the collapsed title both use the same value.
        updateProfileName(data.fullName)
        binding.tvName.text = profileName
        binding.tvBody1.text = data.currentPositionName
        binding.tvBody2.text = data.workingOfficeName
        // Logs the whole photopath string, which is decoded below as Base64 image data.
        Logger.v("Photo path -> " + data.photopath)
        setImageInProfilePhoto(data.photopath)
    }

    private fun showEmptyStateInProfilePhoto() {
        // Decodes a Base64 image embedded in the code, so an image is still shown when the details
        // could not be loaded.
        val bitmap = ImageUtils.decodeImageFromBase64("/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBwgHBgkIBwgKCgkLDRYPDQwMDRsUFRAWIB0iIiAdHx8kKDQsJCYxJx8fLT0tMTU3Ojo6Iys/RD84QzQ5OjcBCgoKDQwNGg8PGjclHyU3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N//AABEIAG8AxQMBIgACEQEDEQH/xAAbAAEBAAMBAQEAAAAAAAAAAAAEAwABAgYFB//EADIQAAICAQIFAwMDAgcBAAAAAAECAAMEBREGEhMhMUFRYSJxgRShsRWRIzVCUnXB4TP/xAAUAQEAAAAAAAAAAAAAAAAAAAAA/8QAFBEBAAAAAAAAAAAAAAAAAAAAAP/aAAwDAQACEQMRAD8AkJRROVEqggdoJZFnKCXQQOkWXRZpFiK0gYiS6JNokQiQOFSVWuURJZa4ERXOhXECudiuAXp/E0a4zpzkpAEa5Nq45kkmSAB0kXSPdJB0gAdJB1jrFh3WAJ1kHWMdYdxAIwkmiXEi4gSmTZEyB2o3llEmsuggUQRCCTQRFYgVrWKrWSrWKrWB2ixCJOaliq1gYiS6JNokuiQJqk7FcsE7T4Wk8T4+o6dmZS0lLcVDY1Jbcldt9wfxtA+x05o1z5V3EaLiYD0Ylt+XnIHqxkI3A9yfaV0rWf1mbZgZmJZh5qJz9JyCGX3B9YDGSRdI90kHSAB0kHSPdIexYHz7FhrFjrFhrFgBdYZ1jrBC2CARxIMIpxDuIB2HeZOjMgdpLpIpEJAvWIqsQ9cVXARWIqoQ9Yi6hAvUsVWshUIusQKosQiSdY8TDn4VVttVuVStlNfUtUuAUT/cfYfMBXJ9J2n5vi6NmV8KU6jiU2rlILab6ihDWVMSPHkkeZ+i4ufhZGI2VRlU2Yyb89qOCo289/iWws3DzqGvw8mm6pSQz1uCoI9NxA8Hi05OknQdYsxL7sdMIUXoiEvUe/fl9u/8z6GnmzXOKq9Uoxr6cLGxzWLLqyhtY7+B6jv+09dhZeJqFHXwcirIq3I56nDDf7iDt1vSK8z9G+o4i5HNy9M2DcH2+8CzpIOkzUNV07AtFWbm49DkcwWywKSPfvJ42bh56O+Fk1ZCqdmNThgD87QJWLDWLHWL5hbBADYISwR1ghLRAFYIWwRtkLZAHYIdxFWQzwIGZNt5mQOkiEh0iEgJriq4WuKrgKqi6oSqLrgLqi64SqLrgKr8CeO1X/P+If8AiT/Cz2Fcm2k4F9+RkW0Brcino2tzH6k9v2gfn+Fbk4um3aJVzb6qmO9DegD9n/YR2LmnTeCdRxsct1sjOfGqA87dgf2BnuadG09LsO5cZephqUx23P0Ajb8/mZRw/pNV1NteKA9NrXV/WxAdvJ23+IHjeHcz9A+taZp3XC24hvxBbWUbqKmzdj8/xOaatOTgOi+vT8bL5wWy7GtCWK3uG2338ACfoGTp2Hk5uPm3UhsnG3FVm5BUHz958u7hLQrMs5TafX1GJYgEhSffl32geNy2fO1nSHx8fFdn0xCK85udNvq8n1PzPVaHRZRiWLfj4FNhfuMEbIRsNt/mUy+GNGyVpW7DDLRUKqxzt9KjwPM7wNKwtKrdMCgVI53YBidz+YHdkLbFWesLZAJZ6wtsVZ6wtsAlsJZF2wlkA1kM8TZDPAg0yY0yB0hl0hkMuhgKrMXVB1mJrMBtRi6oGsxdRgNqM+HxNm5jZKYmm2MllNLZFpQ7dh4H/n2n2az2nzF4dxsvOycrVAMg2P8A4agsvIB48EbwN/1a0ajouoC5xh5tfSsrJ+lXP/e52/E5p1vJTB1zWDc5q6how69/pB8AgfkGbHDTto92nnKXYZPVxm5D/hj2Pfv69/mJPDPUwdMwLL1OLjOXvUAg3MfY79vJ/vA3oOoZ9ODrGnaje7ZuLV1Vdj35WTfz8H+YfS9Vz3fhMWZdzfqOv1wW/wDpse2/vtFjhSnGzVu0h1xamospurbmfm5h53J99j+JweF82vH0dcTUKa79OFgDtVzBi538b/eB6XiPU/6XouVl/wCtK9qx7uey/vtPOcM6hqFNOpabql9lmZTUL0d278pQdvwf5lMnQdV1NaKNZ1OnIxkuFjpXTyFgB43B+Zh4Ux8PPqydGK4qdOyu6sln5ww9ye0DylesZY0inKr1nUP6iWA5LFPR8+rEbePmepxczIs4xy6HudqVxEZU3+kE8vcQacMaquljSn1ekYPqqY/1bb7+d/eVyNCzqNSbL0vOroHRSkK9XOeVQB6/aATi7Mtp1jDqOXk42O9bFzR3Prt2/tE8PvXZTe9eZl5S8wG+SpUqQPTf7yWXo+q3ZGJltqNP6yhWXqdHsdyfT7HaLwKs+nq/1DLTIJ25OSsLy+8BFhhLTL2GFsMCFkJZEWGFsMCFhhnl7DDvAkT3mTRmQMUyyGGUy6GAqsxNZg0MRW0B1Zia2gK2iq2gOraKRp89Hia3gPraXR4BHl0eA5XnYeDWydCyAvqTlnh+pNGyBVnkXecNZJO8DLGh7GmO8hY8Dixoaxp3Y0O7QJWGGsMq7QztAk5kHMo5kXMCZmTRMyBysqhkRO1MBSNEI0Ghl0aAxGia2+YFDLo0ByNEI8AjyyPAejyyvAo8orwHLZO+p8wQsnXUgL6nzNGz5huecmyAg2SbWSJeTZ4HbvIO80zyDvA27wzt8zbtIO0Dl2kHM6dpB2gcuZFzOnaSYwOSZuamQP/Z")
        binding.ivProfilePhoto.setImageBitmap(bitmap)
    }

    private fun setImageInProfilePhoto(photoPath : String) {
        // photoPath is decoded as Base64 image content, not opened as a file path.
        val bitmap = ImageUtils.decodeImageFromBase64(photoPath)
        binding.ivProfilePhoto.setImageBitmap(bitmap)
    }

    fun showError() {
        // Fills the same header fields as setDataInViews, using "N/A" for each and the embedded
        // image for the photo.
        updateProfileName("N/A")
        showEmptyStateInProfilePhoto()
        binding.tvName.text = profileName
        binding.tvBody1.text = "N/A"
        binding.tvBody2.text = "N/A"
    }

    private fun updateProfileName(name: String?) {
        // The !! throws if the extension returns null.
        profileName = name.getNotAvailableIfNullOrBlank()!!
    }

    fun showPullToRefreshSpinner(isVisible : Boolean){
        // Only sets whether the spinner shows. Pull gestures are not handled here.
        binding.swipeRefreshLayout.isRefreshing = isVisible
    }
}
