/*
 * Shows one pending transaction, lets the user record how much of each row was received, and sends
 * those figures to the server before marking the whole transaction received. onCreate loads the
 * details through ImsViewModel using the id from the intent. A successful load is stored in
 * mTransaction, which fills the header views and the adapter. Item clicks open one of two dialogs,
 * depending on whether the row has unique numbers. Each confirmed change is written back into
 * mTransaction's list, the whole transaction is sent to the server, and the adapter row is
 * redrawn. The adapter's areAllTransactionsUpdated flag decides whether Accept All or Mark As
 * Received is shown.
 */
package com.fenriria.nepalpolice.features.police.ims.approve_transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.hornet.dateconverter.DateConverter
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.databinding.ActivityApproveTransactionBinding
import com.fenriria.nepalpolice.features.police.ims.ImsRepository
import com.fenriria.nepalpolice.features.police.ims.ImsViewModel
import com.fenriria.nepalpolice.features.police.ims.ImsViewModelFactory
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs.EditReceivedNumberDialog
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dialogs.UpdateReceivedStatusDialog
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetail
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.TransactionDetail
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.TransactionItemDto
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.request_dto.TransactionDetail as RequestTransactionDetail
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.CProgressBar
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.framework.extensions.showAlertMessage
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.framework.extensions.showToastMessageInCenter
import com.fenriria.nepalpolice.framework.extensions.setupWithDefaultLinearLayoutManager
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.click_listeners.ItemWithPositionClickListener
import com.fenriria.nepalpolice.utils.date_time_utils.SimpleDate
import java.io.Serializable
import timber.log.Timber

class ApproveTransactionActivity : BaseActivity() ,IScrollListener{
	companion object {
		const val TRANSACTION_ID = "transaction_id"

		/**
		 * The id is boxed and stored as a Serializable. mTransactionId reads it back with
		 * getIntExtra, so a null id is read as -1.
		 */
		fun getNewIntent(packageContext: Context, transactionId: Int?): Intent {
			val intent = Intent(packageContext, ApproveTransactionActivity::class.java)
			intent.putExtra(TRANSACTION_ID, transactionId as Serializable?)
			return intent
		}
	}

	private var binding: ActivityApproveTransactionBinding? = null
	/**
	 * Throws if it is used before onCreate assigns binding, so every view access has to come after
	 * inflation.
	 */
	private val mBinding get() = binding!!
	/**
	 * Read once, on first use. It falls back to -1 when the extra is missing.
	 */
	private val mTransactionId by lazy { intent.getIntExtra(TRANSACTION_ID, -1) }


	private val mViewModel: ImsViewModel by lazy { getViewModel() }
	private val mSessionViewModel: SessionVM by lazy { getSessionViewModel(this) }
	/**
	 * Holds the single copy of the loaded transaction that all edits change in place.
	 * updateReceivedNumberInServer sends its whole value, so it must be non-null before any update
	 * is sent.
	 */
	val mTransaction: MutableLiveData<PendingTransactionDetail?> by lazy {
		MutableLiveData<PendingTransactionDetail?>().apply { value = null }
	}

	private val mAdapter: ApproveTransactionAdapter by lazy {
		ApproveTransactionAdapter(getTransactionItemClickListener())
	}

	/**
	 * Builds the API service, repository and factory by hand. ViewModelProvider scoped to this
	 * activity returns the existing ImsViewModel on later calls instead of creating a new one.
	 */
	private fun getViewModel(): ImsViewModel {
		val retrofitApiService = NetworkModule.getInstance()
			.provideImsApiService(application)
		val repository = ImsRepository.getNewInstance(
			application as MainApplication,
			retrofitApiService
		)
		val factory = ImsViewModelFactory(application, repository)
		return ViewModelProvider(this@ApproveTransactionActivity, factory)[ImsViewModel::class.java]
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityApproveTransactionBinding.inflate(layoutInflater)

		setContentView(mBinding.root)
		setupToolbar(mBinding.toolbar.root, getString(R.string.approve_transaction))
		mViewModel.getTransactionDetails(mTransactionId)
			.observe(this@ApproveTransactionActivity) { response ->
				when (response?.status) {

					LDResponse.Status.LOADING -> {
						showProgressBar()
					}
					LDResponse.Status.SUCCESS -> {
						Timber.v("Success data -> %s", response.data)
						Timber.v("Setting data in adapter")
						// Setting mTransaction first lets its observer choose between the empty
						// state and the table. Only then are the header texts and adapter rows
						// filled.
						mTransaction.value = response.data?.pendingTransactionDetails

						setDataInViews(response.data?.pendingTransactionDetails)
						// When the success payload or its transactionDetails is null, the empty
						// state set by the mTransaction observer stays.
						response.data?.pendingTransactionDetails?.transactionDetails?.let {
							mAdapter.setData(it)
							makeTransactionItemsVisible()
						}

					}
					LDResponse.Status.ERROR -> {
						Timber.v("error%s", response.error)
						showEmptyState(response.error!!)
					}
					LDResponse.Status.TOKEN_EXPIRED -> {
						showEmptyState(response.error!!)
						this@ApproveTransactionActivity.showToastMessageInCenter(response.error!!)
						// After showing the server's message, the expired session is logged out.
						LogoutUtils.logout(this@ApproveTransactionActivity)
					}
					LDResponse.Status.NO_INTERNET_AVAILABLE -> {
						Timber.v("error%s", response.error)
						showEmptyState(response.error!!)
					}

					else -> {
					}
				}
			}
		setupObservableHorizontalScrollViews()
		initRvTransactionItems(mAdapter)
		observeTransactionItemsState()
		btnAcceptAllListener()
		btnMarkAsReceivedListener()
	}

	/**
	 * A null value, including the initial one, counts the same as an empty item list and shows "no
	 * records found". Otherwise the table is shown and the button switching starts.
	 */
	private fun observeTransactionItemsState() {
		mTransaction.observe(this) {
			if (it?.transactionDetails.isNullOrEmpty()) {
				Timber.v("No transaction items found: showing empty state")
				showEmptyState(getString(R.string.no_records_found))
			} else {
				Timber.v("Transaction items found: making transaction items visible")
				makeTransactionItemsVisible()
				transactionsUpdateListener()
			}
		}
	}


	/**
	 * Hides the table, note, empty state and both buttons, so only the spinner is visible while
	 * loading.
	 */
	private fun showProgressBar() {
		mBinding.progresBar.visibility = VISIBLE
		mBinding.emptyState.root.visibility = GONE
		mBinding.hsvPendingTransactionItemsTableTitle.visibility = GONE
		mBinding.hsvPendingTransactionItemsTableContent.visibility = GONE
		mBinding.tvNote.visibility = GONE
		mBinding.btnAcceptAll.visibility = GONE
		mBinding.btnMarkAsReceived.visibility = GONE
	}

	/**
	 * Hides both action buttons as well, so nothing can be submitted without loaded items.
	 */
	private fun showEmptyState(message: String) {
		mBinding.emptyState.root.visibility = VISIBLE
		mBinding.emptyState.root.text = message
		mBinding.progresBar.visibility = GONE
		mBinding.hsvPendingTransactionItemsTableTitle.visibility = GONE
		mBinding.hsvPendingTransactionItemsTableContent.visibility = GONE
		mBinding.tvNote.visibility = GONE
		mBinding.btnAcceptAll.visibility = GONE
		mBinding.btnMarkAsReceived.visibility = GONE
	}

	/**
	 * Re-reads the rows from mTransaction before showing the table. The buttons are left to
	 * transactionsUpdateListener.
	 */
	private fun makeTransactionItemsVisible() {
		mTransaction.value?.transactionDetails?.let { mAdapter.setData(it) }

		mBinding.hsvPendingTransactionItemsTableTitle.visibility = VISIBLE
		mBinding.hsvPendingTransactionItemsTableContent.visibility = VISIBLE
		mBinding.tvNote.visibility = VISIBLE

		mBinding.progresBar.visibility = GONE
		mBinding.emptyState.root.visibility = GONE
	}


	/**
	 * A null detail does not throw here: Kotlin string templates print null fields as the text
	 * "null".
	 */
	private fun setDataInViews(transactionDetail: PendingTransactionDetail?) {
		mBinding.tvToPersonBody.text = "${transactionDetail?.personNameWithRank}\n" +
				"${transactionDetail?.personOffice}\n" +
				transactionDetail?.personDesignation

		mBinding.tvFromOfficeBody.text =
			"${transactionDetail?.getOfficeName(baseContext)}, ${
				transactionDetail?.getDepartmentName(baseContext)
			}"
		mBinding.tvFromOfficeDepartmentBody.text = transactionDetail?.getDepartmentName(baseContext)
		// The AD transaction date is split into year, month and day, converted to a Nepali (BS)
		// date by DateConverter, and shown joined by hyphens.
		val adSimpleDate = DateAndTimeUtils.getSimpleDate(transactionDetail?.transactionDate)
		Timber.v("Transaction date (AD) -> " + transactionDetail?.transactionDate)
		val bsDate = DateConverter().getNepaliDate(
			adSimpleDate.year,
			adSimpleDate.month,
			adSimpleDate.dayOfMonth
		)
		val bsSimpleDate = SimpleDate(
			bsDate.year, bsDate.month, bsDate.day
		)
		Timber.v("Transaction date (BS) -> ${bsSimpleDate.dateSeparatedByHyphen}")
		mBinding.tvDurationBody.text = bsSimpleDate.dateSeparatedByHyphen
	}


	private fun btnMarkAsReceivedListener() {
		mBinding.btnMarkAsReceived.setOnClickListener {
			// Only an explicit false blocks the request. A null flag value lets the click go
			// through.
			if (mAdapter.areAllTransactionsUpdated.value == false) {
				this.showShortToast(R.string.please_fill_all_the_received_numbers)
				return@setOnClickListener
			}

			// A new progress dialog and a new server observer are created on every click.
			val bar = CProgressBar.newInstance(getString(R.string.sending_request))

			mViewModel.markAsReceived(mTransactionId)
				.observe(this@ApproveTransactionActivity) { response ->
					when (response?.status) {

						LDResponse.Status.LOADING -> {
							bar.show(supportFragmentManager, bar.tag)
						}
						LDResponse.Status.SUCCESS -> {
							Timber.v("Success data -> %s", response.data)
							bar.dismiss()

							// On success the server's message is shown in an alert, and closing
							// that alert finishes the activity.
							response.data.let {
								this@ApproveTransactionActivity.showAlertMessage(
									it?.message!!,
									buttonListener =
								{ dialog, _ ->
									dialog.dismiss()
									this@ApproveTransactionActivity.finish()
								})
							}
						}
						LDResponse.Status.ERROR -> {
							Timber.v("error%s", response.error)
							bar.dismiss()
							// On failure the screen stays open, so the user can tap again.
							this@ApproveTransactionActivity.showAlertMessage(response.error!!)
						}
						LDResponse.Status.TOKEN_EXPIRED -> {
							bar.dismiss()
							this@ApproveTransactionActivity.showToastMessageInCenter(response.error!!)
							LogoutUtils.logout(this@ApproveTransactionActivity)
						}
						LDResponse.Status.NO_INTERNET_AVAILABLE -> {
							Timber.v("error%s", response.error)
							bar.dismiss()
							this@ApproveTransactionActivity.showAlertMessage(response.error!!)
						}

						else -> {
						}
					}
				}
		}
	}

	/**
	 * true means every row has a received value, so only Mark As Received is offered. false swaps
	 * in Accept All.
	 */
	private fun transactionsUpdateListener() {
		mAdapter.areAllTransactionsUpdated.observe(this) {
			if (it) {
				mBinding.btnAcceptAll.visibility = GONE
				mBinding.btnMarkAsReceived.visibility = VISIBLE
			} else {
				mBinding.btnAcceptAll.visibility = VISIBLE
				mBinding.btnMarkAsReceived.visibility = GONE
			}
		}
	}

	private fun btnAcceptAllListener() {
		mBinding.btnAcceptAll.setOnClickListener {

			// Only rows without a received number are filled, from their supplied number, and all
			// of their items are marked REC. For example, a row with supplied 4 and no received
			// value becomes received 4. A row already at 2 keeps 2.
			mTransaction.value?.transactionDetails?.forEach {
				if (it.isReceivedNumberNotFilled()) {
					it.receivedNumber = it.suppliedNumber
					//changing received status to REC if received number is not filled
					it.transactionItemDtos?.forEach { transactionItemDto ->
						transactionItemDto.receivedStatus = "REC"
					}
				}
			}


			// The server is sent the whole transaction, including rows the user filled earlier.
			// The adapter is then reset from the same edited list.
			updateReceivedNumberInServer()
			mTransaction.value?.transactionDetails?.let { mAdapter.setData(it) }

		}
	}

	/**
	 * Called after Accept All and after each confirmed dialog change.
	 */
	fun updateReceivedNumberInServer() {
		val bar = CProgressBar.newInstance(getString(R.string.sending_request))


		// Any item still without a status is set to NOTREC before sending. The same objects back
		// the adapter and the dialogs, so they also see NOTREC afterwards.
		mTransaction.value?.transactionDetails?.forEach {
			it.transactionItemDtos?.forEach { transactionItemDto ->
				if (transactionItemDto.receivedStatus == null) {
					transactionItemDto.receivedStatus = "NOTREC"
				}

			}
		}

		// The !! throws if this runs before a successful load has filled mTransaction.
		mViewModel.updateReceivedNumber(mTransaction.value!!)
			.observe(this) { response ->
				when (response?.status) {

					LDResponse.Status.LOADING -> {
						bar.show(supportFragmentManager, bar.tag)
					}
					LDResponse.Status.SUCCESS -> {
						Timber.v("Success data -> %s", response.data)
						bar.dismiss()
						// Success and failures show only a toast here. Unlike markAsReceived, the
						// screen is not closed.
						this.showShortToast(response.data?.message!!)

					}
					LDResponse.Status.ERROR -> {
						Timber.v("error%s", response.error)
						bar.dismiss()
						this@ApproveTransactionActivity.showShortToast(response.error!!)
					}
					LDResponse.Status.TOKEN_EXPIRED -> {
						bar.dismiss()
						this@ApproveTransactionActivity.showToastMessageInCenter(response.error!!)
						LogoutUtils.logout(this@ApproveTransactionActivity)
					}
					LDResponse.Status.NO_INTERNET_AVAILABLE -> {
						Timber.v("error%s", response.error)
						bar.dismiss()
						this@ApproveTransactionActivity.showShortToast(response.error!!)
					}

					else -> {
					}
				}
			}
	}


	private fun getTransactionItemClickListener(): ItemWithPositionClickListener<TransactionDetail> {
		return object : ItemWithPositionClickListener<TransactionDetail> {
			override fun onItemClick(item: TransactionDetail, position: Int) {
				// Rows with unique numbers are edited item by item through received statuses.
				// Other rows are edited as a single received number.
				if (item.hasUniqueNumber()) {
					Timber.v("Before showing in dialog -> ${item.transactionItemDtos}")
					//if clicked item has unique number that means received status update is needed instead of editing received number
					if (item.transactionItemDtos != null) {
						// copy of the items as they were before the dialog, restored when nothing changes
						val copiedTransactionItems = ArrayList<TransactionItemDto>()
						// The copy is a new list that holds the same item objects. Restoring from
						// it brings back the list's membership and order, not field values changed
						// on those objects.
						copiedTransactionItems.addAll(item.transactionItemDtos)
						val dialog = UpdateReceivedStatusDialog(copiedTransactionItems,
							object : UpdateReceivedStatusDialog.ReceivedStatusUpdateListener {
								override fun onUpdate(transactionItems: List<TransactionItemDto>) {
									item.transactionItemDtos.clear()
									Timber.v("Transaction items -> $transactionItems")
									item.transactionItemDtos.addAll(transactionItems)
									Timber.v("After showing in dialog -> ${item.transactionItemDtos}")
									// The received number is the count of REC items. For example,
									// 5 items with 3 REC and 2 NOTREC gives 3.0.
									val receivedNumber =
										item.transactionItemDtos.count { it.receivedStatus == "REC" }
											.toDouble()
									item.receivedNumber = receivedNumber

									// The row is written back at the clicked position before
									// sending, so the server sees the edit. The adapter is redrawn
									// after NOTREC defaults have been applied.
									mTransaction.value?.transactionDetails?.set(position, item)
									updateReceivedNumberInServer()
									mAdapter.updateItem(item, position)
								}

								override fun onUnchanged(originalTransactionItems: List<TransactionItemDto>) {
									item.transactionItemDtos.clear()
									Timber.v("Transaction items -> $copiedTransactionItems")
									item.transactionItemDtos.addAll(copiedTransactionItems)
									Timber.v("After showing in dialog -> ${item.transactionItemDtos}")

									// Nothing is sent to the server here. The row's received
									// number is only recomputed from the restored list.
									val areAllTransactionItemsUnknown =
										item.transactionItemDtos.all { it.receivedStatus == null }
									val receivedNumber =
										item.transactionItemDtos.count { it.receivedStatus == "REC" }
											.toDouble()
									// If every status is still null, the row stays unfilled (null)
									// rather than 0. For example, [REC, null, NOTREC] gives 1.0,
									// and [null, null] gives null.
									item.receivedNumber = if (areAllTransactionItemsUnknown) {
										null
									} else {
										receivedNumber
									}
									mTransaction.value?.transactionDetails?.set(position, item)
									mAdapter.updateItem(item, position)
								}
							})
						dialog.show(supportFragmentManager, dialog.tag)
					}


				} else {
					//if clicked item doesn't have unique number that means received number update is needed
					val dialog = EditReceivedNumberDialog(item, object : EditReceivedNumberDialog.ReceivedNumberChangeListener {

						// A received number entered directly marks every item of the row REC, then
						// the row is stored, sent and redrawn in that order.
						override fun onChange(updatedItem: TransactionDetail) {

							updatedItem.transactionItemDtos?.forEach { transactionItemDto ->
								transactionItemDto.receivedStatus = "REC"

							}
							mTransaction.value?.transactionDetails?.set(position, updatedItem)
							updateReceivedNumberInServer()
							mAdapter.updateItem(updatedItem, position)
						}
					})
					dialog.show(supportFragmentManager, dialog.tag)
				}

			}
		}
	}

	/**
	 * Maps each row to the request form, carrying only its received number, detail id and items.
	 */
	fun getTransactionDetails(transactionDetails: ArrayList<TransactionDetail>?): ArrayList<RequestTransactionDetail> {
		return ArrayList(
			transactionDetails?.map {
				RequestTransactionDetail(
					it.receivedNumber,
					it.transactionDetailId,
					it.transactionItemDtos
				)
			}
		)
	}

	private fun setupObservableHorizontalScrollViews() {
		mBinding.hsvPendingTransactionItemsTableTitle.setScrollViewListener(this)
		// Only the content view shows a scrollbar. The title row follows it through
		// onScrollChanged.
		mBinding.hsvPendingTransactionItemsTableTitle.isHorizontalScrollBarEnabled = false
		mBinding.hsvPendingTransactionItemsTableContent.setScrollViewListener(this)
	}

	private fun initRvTransactionItems(approveTransactionAdapter: ApproveTransactionAdapter) {
		mBinding.rvPendingTransactionItems.setupWithDefaultLinearLayoutManager(this)
		mBinding.rvPendingTransactionItems.adapter = approveTransactionAdapter

	}

	/**
	 * Scrolling either view moves the other to the same x and y, so the header columns stay
	 * aligned with the rows. The mirrored scrollTo lands on the position the first view already
	 * has, so the callbacks stop there.
	 */
	override fun onScrollChanged(
		scrollView: ObservableHorizontalScrollView?,
		x: Int,
		y: Int,
		oldx: Int,
		oldy: Int,
	) {

		val hsvTransactionItemsTableTitle = mBinding.hsvPendingTransactionItemsTableTitle
		val hsvTransactionItemsTableContent = mBinding.hsvPendingTransactionItemsTableContent

		if (scrollView == hsvTransactionItemsTableTitle) {
			hsvTransactionItemsTableContent.scrollTo(x, y)
		} else if (scrollView == hsvTransactionItemsTableContent) {
			hsvTransactionItemsTableTitle.scrollTo(x, y)
		}
	}

}
