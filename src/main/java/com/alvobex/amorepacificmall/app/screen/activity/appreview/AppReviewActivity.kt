/*
 * Runs the app satisfaction survey screen. It loads the question list through the survey view
 * model and shows it in a RecyclerView via AnswerAdapter. Adapter callbacks go to checkChanged,
 * which stores the latest SurveyRequest, sets the register button's selected state and records
 * text items that are too short in inputMap. When the survey view model's result LiveData emits,
 * the check view model is asked to finalize. responsePointSet then shows the finish dialog or an
 * error dialog chosen by the error codes.
 */
package com.alvobex.amorepacificmall.app.screen.activity.appreview

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.ScreenTracker
import app.api.ResponseResult
import app.appreview.AppReviewCheckViewModelBase
import app.appreview.AppReviewCheckViewModelPrd
import app.appreview.AppReviewSurveyViewModelBase
import app.appreview.AppReviewSurveyViewModelPrd
import app.binding.ReviewActivityBinding
import app.dialog.CommonDialog
import app.review.AnswerAdapter
import app.review.AppReviewActionListener
import app.review.AppReviewDialogListener
import app.review.ReviewClickListener
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.model.QuestionResponse
import app.review.request.SurveyRequest

import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.R

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener

import javax.inject.Inject

import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppReviewActivity : BaseActivity() {
    @Inject lateinit var appReviewAdapter: AnswerAdapter
    private lateinit var binding: ReviewActivityBinding

    /**
     * Assigned in initObserveViewModel and read in initData and onBackPressed, so it must be set
     * before either runs.
     */
    lateinit var viewModel: AppReviewSurveyViewModelBase

    private lateinit var checkViewModel: AppReviewCheckViewModelBase
    /**
     * Latest answer set passed in by the adapter callbacks; clearInputState sets it back to null,
     * and confirmCancel checks its item count to decide whether leaving needs confirmation.
     */
    var dgnsDisrResult: SurveyRequest? = null
    /**
     * Text of this length or longer clears an item's entry in inputMap: 10 or 12 characters
     * removes the key, while 9 characters keeps it.
     */
    private val minInputLength = 10
    var inputMap = mutableMapOf<String, String>() // 최소 입력 길이에 미달한 입력 항목 ID
    /**
     * showErrorDialog picks its message from these codes and passes the same code on to
     * ReviewClickListener.
     */
    val errorSaveCode = 1
    private val errorPointCode = 2
    private val errorDuplicatedCode = 3
    
    override fun initContentView() {
        binding = ReviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires the buttons and the adapter, subscribes to both LiveData streams, then shows the
     * progress dialog and requests the questions; responseQuestionList dismisses that dialog.
     */
    override fun initData() {
        super.initData()

        ScreenTracker.sendScreenView("앱만족도조사", "MY")

        // Each button gets an AppReviewActionListener with its own index, wrapped by
        // IMQAOnClickListener.
        binding.reviewTitleLayout.imgClose.setOnClickListener(IMQAOnClickListener.newInstance(AppReviewActionListener(this, 0), 89))
        binding.reviewButtonLayout.tvCancel.setOnClickListener(IMQAOnClickListener.newInstance(AppReviewActionListener(this, 1), 94))
        binding.reviewButtonLayout.tvRegist.setOnClickListener(IMQAOnClickListener.newInstance(AppReviewActionListener(this, 2), 99))

        // 적용 항목 구성
        appReviewAdapter = AnswerAdapter()
        binding.reviewRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@AppReviewActivity)
            setHasFixedSize(false)
        }

        // The group callback ignores its first argument; the single-item and list callbacks go to
        // the matching checkChanged overload.
        appReviewAdapter.setOnGroupItemSelected = { _, item -> selectGroupItem(item) }
        appReviewAdapter.setOnItemSelected = { isSelected, component, item, _, result ->
            checkChanged(isSelected, component, item, result)
        }
        appReviewAdapter.setOnItemListSelected = { isSelected, component, items, _, result ->
            checkChanged(isSelected, component, items, result)
        }

        binding.reviewRecyclerview.adapter = appReviewAdapter

        try {
            // If viewModel is still unset, the exception is caught and recorded below, but the
            // request at the end of this method would then throw outside the try.
            viewModel.getAppReviewList().observe(this) { response -> responseQuestionList(response) }
            viewModel.getAppReviewResult().observe(this) { isSuccess -> responseAnswerSet(isSuccess) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        showProgressDialog()
        viewModel.requestGetAppReviewList(this)
    }

    override fun initObserveViewModel() {
        // Both view models are scoped to this activity through ViewModelProvider, which keeps the
        // same instances across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(AppReviewSurveyViewModelPrd::class.java)
        checkViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(AppReviewCheckViewModelPrd::class.java)
    }

    /**
     * List variant: a null list skips the input-length checks, but the result and the button state
     * are still updated.
     */
    fun checkChanged(
        isSelected: Boolean,
        component: DisruptionComponent?,
        items: ArrayList<DisruptionItem>?,
        result: SurveyRequest?
    ) {
        if (items != null) {
            for (item in items) {
                updateInputState(component, item)
            }
        }
        dgnsDisrResult = result
        // The register button's selected state follows the isSelected flag from the adapter.
        binding.reviewButtonLayout.tvRegist.isSelected = isSelected
    }

    fun checkChanged(
        isSelected: Boolean,
        component: DisruptionComponent?,
        item: DisruptionItem?,
        result: SurveyRequest?
    ) {
        updateInputState(component, item)
        dgnsDisrResult = result
        binding.reviewButtonLayout.tvRegist.isSelected = isSelected
    }

    /**
     * Called from the finish dialog's confirm callback once the survey has been finalized.
     */
    fun completeFinish() {
        try {
            if (!isFinishing) finish()
        } catch (e: Exception) {
        }
    }

    /**
     * On success the progress dialog stays up until responsePointSet dismisses it; on failure it
     * is dismissed here and errorSaveCode picks the save error message.
     */
    fun responseAnswerSet(isSuccess: Boolean) {
        if (isSuccess) {
            checkViewModel.requestSetAppReviewCheckFinal(this, true, true) { response -> responsePointSet(response) }
        } else {
            dismissProgressDialog()
            showErrorDialog(this, errorSaveCode)
        }
    }

    /**
     * A true result shows the finish dialog. A false result with code 400 shows the duplicate
     * message, and any other failure shows the point error.
     */
    fun responsePointSet(response: ResponseResult) {
        dismissProgressDialog()
        if (response.result) {
            try {
                val finishDialog = AppReviewFinishDialog(this)
                finishDialog.onButtonConfirm = {
                    finishDialog.dismiss()
                    completeFinish()
                }
                if (!isFinishing) finishDialog.show()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (response.code == 400) {
            showErrorDialog(this, errorDuplicatedCode)
        } else {
            showErrorDialog(this, errorPointCode)
        }
    }

    /**
     * A null response or an empty question list does not build the list; instead it shows a
     * non-cancelable dialog with only an OK button.
     */
    fun responseQuestionList(response: QuestionResponse?) {
        dismissProgressDialog()
        if (response?.dgnsQustList?.isNotEmpty() == true) {
            // post defers setList until the RecyclerView's next pass on the main thread's message
            // queue.
            binding.reviewRecyclerview.post { appReviewAdapter.setList(response.dgnsQustList) }
        } else {
            try {
                val customDialog = CommonDialog(this).apply {
                    setDialogComment(getString(R.string.app_review_check_error))
                    setCancelable(false)
                    setBtnRight(R.string.dialog_popup_ok, IMQAOnClickListener.newInstance(
                        AppReviewDialogListener(this, this@AppReviewActivity), 301))
                    setBtnLeft("", null)
                }
                if (!isFinishing) customDialog.show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clears the tracked answers first, so even a null item resets the state; a null item returns
     * true. If setSelectedItem throws, the value returned is still true.
     */
    fun selectGroupItem(item: DisruptionItem?): Boolean {
        var isSelected = true
        try {
            clearInputState()
            if (item == null) return isSelected
            isSelected = appReviewAdapter.setSelectedItem(item)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return isSelected
        }
        try {
            // 두 번째 항목이 화면 최상단에 오도록 스크롤
            val smoothScroller by lazy(ScrollerFactory(this))
            smoothScroller.targetPosition = 1
            binding.reviewRecyclerview.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
        }
        return isSelected
    }

    // Minimum input length check
    fun updateInputState(component: DisruptionComponent?, item: DisruptionItem?) {
        if (component != null && item != null) {
            try {
                item.initialize(component.btpDgnsDisrTpCd, component.isMandatory)
            } catch (e: Exception) {
            }
        }
        try {
            val key = item?.inputTextBtpDgnsCompId
            if (item != null && !key.isNullOrEmpty()) {
                if ((item.inputText?.length ?: 0) >= minInputLength) {
                    if (inputMap.containsKey(key)) inputMap.remove(key)
                } else {
                    inputMap[key] = key
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Empties the map and then replaces it, drops the stored result and deselects the register
     * button, which returns the form to an unanswered state.
     */
    fun clearInputState() {
        try {
            if (inputMap.isNotEmpty())inputMap.clear()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        inputMap = mutableMapOf()
        dgnsDisrResult = null
        binding.reviewButtonLayout.tvRegist.isSelected = false
    }

    fun showErrorDialog(activity: Activity, code: Int) {
        try {
            // Codes other than the duplicate and save codes, such as errorPointCode 2, fall
            // through to the point error message.
            val text = when {
                code == errorDuplicatedCode -> activity.getString(R.string.app_review_save_error_duplicated)
                code == errorSaveCode -> activity.getString(R.string.app_review_save_error)
                else -> activity.getString(R.string.app_review_point_error)
            }
            val customDialog = CommonDialog(activity).apply {
                setDialogComment(text)
                setCancelable(false)
                setBtnRight(R.string.dialog_popup_ok, IMQAOnClickListener.newInstance(
                    ReviewClickListener(code, this@AppReviewActivity, this, 0), 434))
                setBtnLeft("", null)
            }
            if (!activity.isFinishing) customDialog.show()
        } catch (e: Exception) {

        }
    }

    /**
     * If the stored result has at least one item, asks for confirmation with OK and Cancel
     * buttons; if the result or its list is null, the count is 0 and the activity finishes at
     * once.
     */
    fun confirmCancel() {
        try {
            if ((dgnsDisrResult?.dgnsDisrItemList?.size ?: 0) > 0) {
                val customDialog = CommonDialog(this).apply {
                    setDialogComment(getString(R.string.app_review_cancel))
                    setCancelable(false)
                    setBtnRight(R.string.dialog_popup_ok, IMQAOnClickListener.newInstance(
                        AppReviewDialogListener(this@AppReviewActivity, this, 0), 335))
                    setBtnLeft(R.string.dialog_popup_cancel, IMQAOnClickListener.newInstance(
                        AppReviewDialogListener(this@AppReviewActivity, this, 1), 341))
                }
                if (!this@AppReviewActivity.isFinishing) customDialog.show()
            } else {
                if (!this@AppReviewActivity.isFinishing) finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the cancel tracking event and does not call super, so Back leaves the screen only
     * through confirmCancel.
     */
    override fun onBackPressed() {
        viewModel.sendTrackingData("앱만족도조사_[3단계]취소")
        confirmCancel()
    }

    /**
     * Each lifecycle override wraps its super call in startRender and endRender for the matching
     * ActivityRenderData state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val renderState = ActivityRenderData.CREATED
        IMQAMpmAgent.getInstance().startRender(this, renderState)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, renderState)
    }

    override fun onResume() {
        val renderState = ActivityRenderData.RESUMED
        IMQAMpmAgent.getInstance().startRender(this, renderState)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, renderState)
    }

    override fun onStart() {
        val renderState = ActivityRenderData.STARTED
        IMQAMpmAgent.getInstance().startRender(this, renderState)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, renderState)
    }
}
