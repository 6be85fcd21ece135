/*
 * A single intro slide that loads one drawable, chosen by resource id, into an image view with
 * Glide.
 */
package com.fenriria.nepalpolice.features.common.first_run_app_intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.fenriria.nepalpolice.databinding.FragmentFirstRunAppIntroBinding

/**
 * The default of 0 gives the no-argument constructor that fragment re-creation needs.
 */
class FirstRunAppIntroFragment(imageResource: Int = 0) : Fragment() {

    init {
        // Kept in the arguments, which the system hands back to the slide it rebuilds after
        // re-creation through the no-argument constructor.
        arguments = Bundle().apply { putInt(KEY_IMAGE_RESOURCE, imageResource) }
    }

    /**
     * Read on each use; init always sets a bundle, so requireArguments finds one.
     */
    private val imageResource get() = requireArguments().getInt(KEY_IMAGE_RESOURCE)

    private var _binding: FragmentFirstRunAppIntroBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared so the slide
     * holds no view after its view is gone.
     */
    private val mBinding get() = _binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFirstRunAppIntroBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }
    
    private fun loadImage(){
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
            .load(imageResource)
            .into(mBinding.ivImage)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val KEY_IMAGE_RESOURCE = "image_resource"
    }
}
