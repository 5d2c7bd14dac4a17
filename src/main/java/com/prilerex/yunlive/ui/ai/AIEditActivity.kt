/*
 * Runs an image-editing screen for one album. Positions 0 to 10 of the base menu each open one
 * bottom panel at a time, either a preset list or a set of sliders and pickers. Each change is
 * written into viewModel.aiEditParams and sent to aiEditRepository for a preview of the image from
 * getDefaultImage. Results come back through the callback registered in initView, which shows the
 * image, keeps it as pendingConfirmImage and settles list items marked 1. A panel's confirm step
 * promotes that image to lastConfirmImage, which the compare button and the position-0 picks fall
 * back to. Panels are built only after lastParamLiveData emits and any saved parameter JSON has
 * been merged into aiEditParams.
 */
package com.prilerex.yunlive.ui.ai

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AIEditBody
import com.prilerex.yunlive.data.AIEditMenu
import com.prilerex.yunlive.data.AIEditQueue
import com.prilerex.yunlive.data.AIPresetCategory
import com.prilerex.yunlive.data.AIPresetData
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.BodyChild
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.RequestFilterData
import com.prilerex.yunlive.databinding.AiEditActivityBinding
import com.prilerex.yunlive.repository.AIEditRepository
import com.prilerex.yunlive.repository.AIParamRepository
import com.prilerex.yunlive.ui.ai.adapter.AIEditBaseAdapter
import com.prilerex.yunlive.ui.ai.adapter.AIEditBodyAdapter
import com.prilerex.yunlive.ui.ai.adapter.AIEditBodyTabAdapter
import com.prilerex.yunlive.ui.ai.adapter.AIEditFaceSubTabAdapter
import com.prilerex.yunlive.ui.ai.adapter.AIEditFilterAdapter
import com.prilerex.yunlive.ui.ai.adapter.AIEditPresetAdapter
import com.prilerex.yunlive.ui.ai.adapter.AIEditPresetTabAdapter
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.dialog.AIEditSettingDialog
import com.prilerex.yunlive.ui.dialog.AILoadingDialog
import com.prilerex.yunlive.ui.dialog.AISaveMyPresetDialog
import com.prilerex.yunlive.ui.dialog.AlbumPhotoListDialog
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.MarginDecoration
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.gson.GsonConvert
import com.prilerex.yunlive.utils.load
import com.warkiz.widget.IndicatorSeekBar

/**
 * Gets its view binding from initViewBinding through BaseVBActivity. initView wires the fixed
 * controls and initData starts the category request. initLife registers the observers, and each
 * lastParamLiveData result builds the edit panels through initAIParams.
 */
class AIEditActivity : BaseVBActivity<AiEditActivityBinding>() {

    companion object {
        /**
         * Extra key under which show() stores the album and from which albumData reads it back.
         */
        const val KEY_CLASS_ALBUM_DETAIL = "album_Detail"

        /**
         * Starts this screen for one album. Because of the cast, AlbumDetailData must implement
         * Parcelable; otherwise the call fails with ClassCastException before the activity starts.
         */
        fun show(context: Context, albumDetailData: AlbumDetailData) {
            val intent = Intent(context, AIEditActivity::class.java).apply {
                putExtra(KEY_CLASS_ALBUM_DETAIL, albumDetailData as Parcelable)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first use. It is null when the extra is absent, and every use goes through a
     * safe call. In that case the album picker, the category load and the confirm requests do
     * nothing.
     */
    val albumData by lazy {
        intent.getParcelableExtra<AlbumDetailData>(KEY_CLASS_ALBUM_DETAIL)
    }

    /**
     * Created on first access, which also runs initViewModel on it once. The aiEditParams map held
     * here is the one every panel reads at setup and writes on each change.
     */
    val viewModel by lazy { ViewModelProvider(this)[AIViewModel::class.java].also { initViewModel(it) } }

    /**
     * Used here only to write the picked photo back as the album's default preset.
     */
    val albumViewModel by lazy { ViewModelProvider(this)[AlbumViewModel::class.java].also { initViewModel(it) } }

    /**
     * Shared preview repository. Its previewByPreset and previewByParams results are handled in
     * the callback added in initView.
     */
    val aiEditRepository: AIEditRepository by lazy { AIEditRepository.previewInstance }
    /**
     * Base menu adapter. updateBaseMenuModified sets each item's modify flag, using the menu
     * position as the index.
     */
    val baseAdapter: AIEditBaseAdapter by lazy { AIEditBaseAdapter() }

    /**
     * Shown after each preview request and dismissed in both onSuccess and onFail of the
     * repository callback.
     */
    val pendingDialog: AILoadingDialog by lazy {
        AILoadingDialog(this)
    }

    /**
     * Recommended presets. The tab adapter holds the categories from presetCategoryListLiveData.
     * The list adapter holds the presets of the picked category, behind a placeholder at index 0.
     */
    val recommendTabAdapter: AIEditPresetTabAdapter by lazy { AIEditPresetTabAdapter() }
    val recommendPresetAdapter: AIEditPresetAdapter by lazy { AIEditPresetAdapter() }

    /**
     * Saved presets: one fixed category tab and the list from myPresetListLiveData, also behind a
     * placeholder at index 0.
     */
    val myPresetTabAdapter: AIEditPresetTabAdapter by lazy { AIEditPresetTabAdapter() }
    val myPresetAdapter: AIEditPresetAdapter by lazy { AIEditPresetAdapter() }

    /**
     * Panel adapters for menu positions 2 to 10. The face, skin and body panels put tab adapters
     * over item adapters, and the filter and skin colour pick lists use the filter adapter type.
     */
    val colorAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }
    val baseAdjustAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }
    val hslTabAdapter: AIEditBodyTabAdapter by lazy { AIEditBodyTabAdapter() }
    val filterTabAdapter: AIEditBodyTabAdapter by lazy { AIEditBodyTabAdapter() }
    val filterAdapter: AIEditFilterAdapter by lazy { AIEditFilterAdapter() }
    val qualityAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }

    /**
     * The face panel uses three levels: tabs, then sub-tabs shown only when the selected tab child
     * has its own children, then the item list that drives the slider.
     */
    val faceTabAdapter: AIEditBodyTabAdapter by lazy { AIEditBodyTabAdapter() }

    val faceSubTabAdapter: AIEditFaceSubTabAdapter by lazy { AIEditFaceSubTabAdapter() }

    val faceAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }

    val skinTabAdapter: AIEditBodyTabAdapter by lazy { AIEditBodyTabAdapter() }


    /**
     * The colour adjust and smoothing adapters get the children of skin tabs 0 and 4 as their
     * lists.
     */
    val skinColorAdjustAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }

    /**
     * Built from its own skinColorPickList copy rather than from a skin tab. The repository
     * callback settles its items through their state.
     */
    val skinColorPickAdapter: AIEditFilterAdapter by lazy { AIEditFilterAdapter() }

    val skinSmoothAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }

    val bodyTabAdapter: AIEditBodyTabAdapter by lazy { AIEditBodyTabAdapter() }
    val bodyAdapter: AIEditBodyAdapter by lazy { AIEditBodyAdapter() }


    /**
     * Photo picked in the album dialog. Once set, it replaces the album default as the base image
     * for every preview and for the compare press.
     */
    var currentImgUrl: String? = null


    /**
     * 待确认的预览结果图
     */
    var pendingConfirmImage: String? = null
    /**
     * Last image accepted by a panel's confirm step or by the recommended preset done button. The
     * compare release and getLastStepImage fall back to it.
     */
    var lastConfirmImage: String? = null

    /**
     * Whole result of the last successful lastParamLiveData load. Only its params string is read,
     * in the observer.
     */
    var lastEditParams: AIPresetData? = null

    override fun initViewBinding(): AiEditActivityBinding {
        return AiEditActivityBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor(): Int {
        return R.color.black
    }

    override fun getStatusBarDarkFont(): Boolean {
        return false
    }


    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        // Album picker. The picked URL becomes currentImgUrl and both preset lists drop their
        // selection. The album's default preset is updated to that URL, and the current parameters
        // are previewed again on the new base image, because getDefaultImage now returns it.
        binding.tvRight.setOnClickListener {
            albumData?.let { album ->
                val dialog = AlbumPhotoListDialog.instance(album, null) { url ->
                    currentImgUrl = url
                    setImage(currentImgUrl!!)
                    recommendPresetAdapter.reset()
                    myPresetAdapter.reset()
                    albumViewModel.updateAlbum(
                        albumId = album.photo_gallery_id,
                        defaultPreset = url
                    )
                    // Skipped when the parameter map is empty, so picking a photo with no edits
                    // only swaps the shown image.
                    if (viewModel.aiEditParams.isNotEmpty()) {
                        previewByParams()
                    }
                }
                dialog.show(supportFragmentManager, "photo_list")


            }
        }


        // Press-and-hold compare. Pressing shows the base image. Releasing shows the newest
        // preview still awaiting confirmation, or else the last confirmed image; with neither set,
        // the base image stays. Returning true consumes the gesture, so the release event reaches
        // this listener.
        binding.ivCompare.setOnTouchListener { view, event ->
            log("event:" + event)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    setImage(getDefaultImage())
                }

                MotionEvent.ACTION_UP -> {
                    // 优先回到当前已确认步骤的最新结果图，而不是一直回到初始原图/默认预设图。
                    when {
                        !pendingConfirmImage.isNullOrEmpty() -> setImage(pendingConfirmImage!!)
                        !lastConfirmImage.isNullOrEmpty() -> setImage(lastConfirmImage!!)
                    }
                }
            }
            true
        }

        // With no item animator, the frequent full-list refreshes from updateBaseMenuModified
        // redraw rows without change animations.
        binding.rvList.itemAnimator = null
        binding.rvList.adapter = baseAdapter
        // Serialising baseList and parsing it back gives new AIEditMenu objects, so the modify
        // flags set on menu items never touch AIParamRepository.baseList.
        baseAdapter.setList(
            GsonConvert.fromJson(
                GsonConvert.toJson(AIParamRepository.baseList),
                object : TypeToken<List<AIEditMenu>>() {}.type
            )
        )

        // Opening a panel. The slide transition starts first so that every following visibility
        // change animates. The base menu becomes invisible but keeps its layout space, the listed
        // panels are hidden, and the panel matching the position is shown.
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = baseAdapter.getItem(position)
            //开始动画
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            binding.clBasePanel.isInvisible = true
            binding.recommendPreset.root.visibility = View.GONE
            binding.colorLayout.root.visibility = View.GONE
            binding.baseAdjustLayout.root.visibility = View.GONE
            binding.hslLayout.root.visibility = View.GONE
            binding.filterLayout.root.visibility = View.GONE
            binding.dressLayout.root.visibility = View.GONE
            binding.skinLayout.root.visibility = View.GONE
            binding.faceLayout.root.visibility = View.GONE

            when (position) {
                0 -> binding.recommendPreset.root.visibility = View.VISIBLE
                1 -> {
                    // Saved presets are requested again each time this panel opens. The result
                    // arrives in myPresetListLiveData.
                    viewModel.loadMyPreset()
                    binding.myPreset.root.visibility = View.VISIBLE
                }

                2 -> binding.colorLayout.root.visibility = View.VISIBLE

                3 -> binding.baseAdjustLayout.root.visibility = View.VISIBLE

                4 -> binding.hslLayout.root.visibility = View.VISIBLE

                5 -> binding.filterLayout.root.visibility = View.VISIBLE

                6 -> binding.qualityLayout.root.visibility = View.VISIBLE

                7 -> binding.faceLayout.root.visibility = View.VISIBLE

                8 -> binding.skinLayout.root.visibility = View.VISIBLE

                9 -> binding.bodyLayout.root.visibility = View.VISIBLE

                10 -> binding.dressLayout.root.visibility = View.VISIBLE

            }

        }


        aiEditRepository.addCallback(this, object : AIEditRepository.Callback {
            // A finished preview becomes the pending image and is shown at once. It becomes
            // lastConfirmImage only when a panel's confirm step runs.
            override fun onSuccess(editQueue: AIEditQueue, resultUrl: String) {
                pendingDialog.dismiss()
                pendingConfirmImage = resultUrl
                setImage(resultUrl)


                // Recommended items are matched against the finished queue by preset code. In the
                // other three lists, any item marked 1 moves to 2. Example: tapping a filter sets
                // its state to 1, and this success turns it to 2. Each list is redrawn once for
                // each matching item.
                recommendPresetAdapter.data.forEach {
                    if (it.mediaPresetCode == editQueue.presetCode) {
                        it.state = 2
                        recommendPresetAdapter.updateAll()
                    }
                }

                myPresetAdapter.data.forEach {
                    if (it.state == 1) {
                        it.state = 2
                        myPresetAdapter.updateAll()
                    }
                }

                filterAdapter.data.forEach {
                    if (it.state == 1) {
                        it.state = 2
                        filterAdapter.updateAll()
                    }
                }

                skinColorPickAdapter.data.forEach {
                    if (it.state == 1) {
                        it.state = 2
                        skinColorPickAdapter.updateAll()
                    }
                }

            }

            // A failed preview leaves the shown image and pendingConfirmImage as they were. The
            // same items as in onSuccess are put back to 0 instead of 2.
            override fun onFail(editQueue: AIEditQueue, msg: String) {
                pendingDialog.dismiss()

                recommendPresetAdapter.data.forEach {
                    if (it.mediaPresetCode == editQueue.presetCode) {
                        it.state = 0
                        recommendPresetAdapter.updateAll()
                    }
                }

                myPresetAdapter.data.forEach {
                    if (it.state == 1) {
                        it.state = 0
                        myPresetAdapter.updateAll()
                    }
                }

                filterAdapter.data.forEach {
                    if (it.state == 1) {
                        it.state = 0
                        filterAdapter.updateAll()
                    }
                }

                skinColorPickAdapter.data.forEach {
                    if (it.state == 1) {
                        it.state = 0
                        skinColorPickAdapter.updateAll()
                    }
                }
            }

        })

        // Final confirm. A selected saved preset with params, or a selected recommended preset
        // with a code, is sent as is, with isSaveMyPreset -1 and isConfirm true; either value may
        // be null. Otherwise custom parameters go through saveParams(-1, true). With no parameters
        // at all, a toast is shown. The result arrives in aiEditSettingLiveData.
        binding.tvAction.setOnClickListener {
            val recommend = recommendPresetAdapter.getSelectedItem()
            val myPreset = myPresetAdapter.getSelectedItem()
            if (myPreset?.params.isNullOrEmpty().not() || recommend?.mediaPresetCode.isNullOrEmpty().not()) {
                // Without an album id the click returns before any request.
                viewModel.confirmSetting(
                    albumId = albumData?.photo_gallery_id ?: return@setOnClickListener,
                    isSaveMyPreset = -1,
                    presetCode = recommend?.mediaPresetCode,
                    params = myPreset?.params,
                    isConfirm = true
                )

            } else {
                if (viewModel.aiEditParams.isNotEmpty()) {
                    saveParams(-1, true)
                } else {
                    AppToast.showShort("请先选择预设或自定义参数")
                }
            }
        }


        // The first image shown is the picked photo or the album's default preset.
        setImage(getDefaultImage())
    }

    /**
     * Each init step reads aiEditParams to restore selections and slider values, so the map must
     * be filled before this runs. The lastParamLiveData observer calls it after merging the saved
     * parameters.
     */
    private fun initAIParams() {
        initRecommendPreset()
        initMyPreset()
        initColorLayout()
        initBaseAdjustLayout()
        initHSLLayout()
        initFilter()
        initQualityLayout()
        initFaceLayout()
        initSkinLayout()
        initBody()
        initDressLayout()
    }

    /**
     * Base image: the picked photo, then the album default preset, then empty. Every preview
     * request in this screen uses this image rather than the last confirmed result.
     * previewByParams sends the whole map each time, so earlier confirmed edits are applied again
     * from the map.
     */
    private fun getDefaultImage(): String {
        return currentImgUrl ?: albumData?.ai_media_default_preset ?: ""
    }

    /**
     * Used when a preset list returns to position 0 or the saved-preset panel closes. It gives the
     * last confirmed result, or else follows the same chain as getDefaultImage.
     */
    private fun getLastStepImage(): String {
        return lastConfirmImage ?: currentImgUrl ?: albumData?.ai_media_default_preset ?: ""
    }

    /**
     * 当前步骤点击完成后，把待确认图提升为已确认图。
     */
    private fun confirmStepImage() {
        // If no preview has arrived since the last confirm, pendingConfirmImage is null, so
        // lastConfirmImage also becomes null. getLastStepImage and the compare release then fall
        // back to the base image.
        lastConfirmImage = pendingConfirmImage
        pendingConfirmImage = null
    }

    /**
     * Exceptions thrown while starting the load are printed and not rethrown.
     */
    private fun setImage(url: String) {
        try {
            binding.ivContent.load(
                url,
                R.color.black,
                R.mipmap.ic_no_photo1
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing when aiEditParams is empty. With isActive 1, which every panel's cancel button
     * passes, the map goes as JSON to the save-preset dialog, whose completion callback is empty.
     * Any other value sends the map through confirmSetting, with isSaveMyPreset set to isActive
     * and isConfirm set to finish. Without an album id it returns before either.
     */
    private fun saveParams(isActive: Int = -1, finish: Boolean = false) {
        if (viewModel.aiEditParams.isNotEmpty()) {
            val paramJson: String = GsonConvert.toJson(viewModel.aiEditParams)
            if (isActive == 1) {
                AISaveMyPresetDialog.show(
                    supportFragmentManager,
                    albumData?.photo_gallery_id ?: return,
                    paramJson,
                ) {
                }
            } else {
                viewModel.confirmSetting(
                    albumId = albumData?.photo_gallery_id ?: return,
                    isSaveMyPreset = isActive,
                    params = paramJson,
                    isConfirm = finish
                )
            }
        }
    }

    /**
     * Returns true when at least one tab has a direct child whose key is in aiEditParams; once
     * true, the result stays true. The child call also marks and fills the matching children, so
     * tabs come back with their saved values. Tabs with no children are skipped.
     */
    private fun initParamWithLastSettingTab(childList: List<AIEditBody>): Boolean {
        var match = false
        val lastParams = viewModel.aiEditParams
        childList.forEach { item ->
            match = if (item.childs.isNotEmpty()) {
                val childMatch = initParamWithLastSetting(item.childs)
                if (childMatch) {
                    true
                } else {
                    match
                }
            } else {
                match
            }
        }
        return match
    }


    /**
     * Each child whose key is in the map is marked selected. It takes the stored value only if
     * that value is a Double, as Gson gives for numbers parsed into a HashMap of Any; any other
     * value, such as a list Gson builds from an array, gives the child's default. Children without
     * a key are walked recursively, but only matches at this level set the result. Several
     * matching children can end up selected together.
     */
    private fun initParamWithLastSetting(childList: List<BodyChild>): Boolean {
        var matched = false
        val lastParams = viewModel.aiEditParams
        childList.forEach { item ->
            if (item.key.isNotEmpty()) {
                if (lastParams.containsKey(item.key)) {
                    item.selected = true
                    item.currentValue = (lastParams[item.key] as? Double)?.toFloat() ?: item.default
                    matched = true
                }
            } else if (!item.childs.isNullOrEmpty()) {
                initParamWithLastSetting(item.childs!!)
            }
        }
        return matched
    }


    /**
     * An out-of-range position changes no item, but the whole menu is still refreshed.
     */
    private fun updateBaseMenuModified(pos: Int, isModified: Boolean) {
        baseAdapter.data.getOrNull(pos)?.modify = isModified
        baseAdapter.notifyDataSetChanged()
    }


    /**
     * The base menu appears at once. The full refresh is posted 1000 ms later, so it runs after
     * the current click handler returns, including any updateBaseMenuModified call that follows
     * showBaseMenu.
     */
    private fun showBaseMenu() {
        binding.clBasePanel.visibility = View.VISIBLE
        binding.clBasePanel.postDelayed({
            baseAdapter.notifyItemRangeChanged(0, baseAdapter.itemCount)
        }, 1000)
    }

    private fun initRecommendPreset() {
        // Closing drops the recommended choice: menu flag 0 is cleared, index 0 is selected, and
        // the base image is shown rather than the last confirmed one. aiEditParams and
        // pendingConfirmImage are left as they are.
        binding.recommendPreset.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            updateBaseMenuModified(0, false)
            binding.recommendPreset.root.visibility = View.GONE
            recommendPresetAdapter.setSelectIndex(0)
            recommendPresetAdapter.updateAll()
            setImage(getDefaultImage())
        }

        // Unlike confirmStepImage, this keeps pendingConfirmImage, so the compare release still
        // prefers it. If no preview arrived, lastConfirmImage becomes null.
        binding.recommendPreset.icDone.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.recommendPreset.root.visibility = View.GONE
            // 点完成表示接受当前预览结果。
            lastConfirmImage = pendingConfirmImage
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recommendPreset.rvTab.layoutManager = layoutManager
        binding.recommendPreset.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.recommendPreset.rvTab.adapter = recommendTabAdapter
        // A tab click scrolls that tab to 32 dp from the start, marks it and requests the
        // category's presets. presetListLiveData then replaces the list, with the placeholder
        // first.
        recommendTabAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            layoutManager.scrollToPositionWithOffset(i, getDp(32))
            val item = recommendTabAdapter.getItem(i)
            recommendTabAdapter.setSelectIndex(i)
            viewModel.loadPresetList(item.mediaPresetCategoryID)
        }

        binding.recommendPreset.rvList.addItemDecoration(
            MarginDecoration(
                getDp(15),
                getDp(8),
                getDp(15)
            )
        )
        binding.recommendPreset.rvList.adapter = recommendPresetAdapter
        // Every tap first marks the item with state 1 and selects it. Position 0 is the
        // placeholder added by the observer: it clears menu flag 0 and shows the last step image
        // without a request. Other positions preview the preset code on the base image, and the
        // callback matches the result by that code.
        recommendPresetAdapter.setOnItemClickListener { _, _, position ->
            val item = recommendPresetAdapter.getItem(position)
            item.state = 1
            recommendPresetAdapter.setSelectIndex(position)
            recommendPresetAdapter.updateAll()
            if (position == 0) {
                updateBaseMenuModified(0, false)
                setImage(getLastStepImage())
                return@setOnItemClickListener
            }

            updateBaseMenuModified(0, true)
            // The code is asserted non-null; the placeholder is handled above.
            aiEditRepository.previewByPreset(item.mediaPresetCode!!, url = getDefaultImage())
            pendingDialog.show()
        }
    }

    private fun initMyPreset() {
        // Closing works like the recommended panel's close, but shows the last step image instead
        // of the base image.
        binding.myPreset.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            updateBaseMenuModified(1, false)
            binding.myPreset.root.visibility = View.GONE
            myPresetAdapter.setSelectIndex(0)
            myPresetAdapter.updateAll()
            setImage(getLastStepImage())
        }

        // Done only hides the panel; it does not promote the pending image.
        binding.myPreset.icDone.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.myPreset.root.visibility = View.GONE
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.myPreset.rvTab.layoutManager = layoutManager
        binding.myPreset.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.myPreset.rvTab.adapter = myPresetTabAdapter
        // One fixed category with zero ids; this tab list is not reloaded.
        myPresetTabAdapter.setList(
            arrayListOf(
                AIPresetCategory(0L, 0L, "默认")
            )
        )

        binding.myPreset.rvList.addItemDecoration(
            MarginDecoration(
                getDp(15),
                getDp(8),
                getDp(15)
            )
        )
        binding.myPreset.rvList.adapter = myPresetAdapter
        // Same flow as the recommended list, but a saved preset carries a parameter JSON instead
        // of a code. The JSON is parsed into a map and previewed on the base image without
        // changing aiEditParams. A preset with no params only updates the selection and the menu
        // flag.
        myPresetAdapter.setOnItemClickListener { _, _, position ->
            val item = myPresetAdapter.getItem(position)
            item.state = 1
            myPresetAdapter.setSelectIndex(position)
            myPresetAdapter.updateAll()
            if (position == 0) {
                updateBaseMenuModified(1, false)
                setImage(getLastStepImage())
                return@setOnItemClickListener
            }

            updateBaseMenuModified(1, true)
            if (!item.params.isNullOrEmpty()) {
                try {
                    val paramMap: HashMap<String, Any> = GsonConvert.fromJson(
                        item.params,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    )
                    aiEditRepository.previewByParams(paramMap, url = getDefaultImage())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                pendingDialog.show()
            }
        }
    }

    /**
     * Colour panel, menu position 2. Close only hides the panel and keeps the parameters and the
     * pending image. Confirm also promotes the pending image. Cancel opens the save-preset dialog
     * through saveParams(1, false). The base adjust and quality panels repeat this shape for
     * positions 3 and 6.
     */
    private fun initColorLayout() {
        binding.colorLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.colorLayout.root.visibility = View.GONE
        }

        binding.colorLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.colorLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.colorLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        // Reset acts only on the selected item. The item goes back to its default, which is
        // written to the map as a Float, the slider moves and a preview is sent. The menu flag
        // then stays on while any other item is still modified.
        binding.colorLayout.ivReset.setOnClickListener {
            colorAdapter.data.find { it.selected }?.let {
                it.modify = false
                it.currentValue = it.default
                viewModel.updateEditParams(it.key, it.currentValue)
                binding.colorLayout.seekbar.setProgress(it.default)
                previewByParams()
            }
            val anyModified = colorAdapter.data.any { it.modify }
            updateBaseMenuModified(2, anyModified)

        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.colorLayout.rvTab.layoutManager = layoutManager
        binding.colorLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(10),
                0,
                getDp(10)
            )
        )
        binding.colorLayout.rvTab.adapter = colorAdapter
        // A serialise-and-parse copy of colorList, so edits here never change the shared template.
        // The copy is then filled from aiEditParams, and menu position 2 is flagged if any key
        // matched.
        val list = GsonConvert.fromJson<List<BodyChild>>(
            GsonConvert.toJson(AIParamRepository.colorList),
            object : TypeToken<List<BodyChild>>() {}.type
        )
        val isParam = initParamWithLastSetting(list)
        if (isParam) {
            updateBaseMenuModified(2, true)
        }
        // With no saved match, the first item is selected; first() throws on an empty list.
        if (list.none { it.selected }) {
            list.first().selected = true
        }
        colorAdapter.setList(list)
        // Picking an item moves the slider to that item's value without sending a preview.
        colorAdapter.setOnItemClickListener { adapter, view, position ->
            val item = colorAdapter.getItem(position)
            colorAdapter.setSelectIndex(position)
            binding.colorLayout.seekbar.setProgress(item.currentValue)
        }
        val seekValue = colorAdapter.data.find { it.selected }
        binding.colorLayout.seekbar.setProgress(seekValue?.currentValue ?: 0f)
        binding.colorLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                // Only the release of a drag sends a preview, not each progress step. The value is
                // stored on the item as a Float but written to the map truncated to Int: 37.8
                // becomes 37.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem = colorAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                        it.currentValue = seekBar.getProgressFloat()
                        viewModel.updateEditParams(it.key, it.currentValue.toInt())
                        previewByParams()
                        updateBaseMenuModified(2, true)
                    }
                }
            })


    }


    /**
     * Base adjust panel, menu position 3. It has the same buttons, copy, restore and slider steps
     * as the colour panel, over baseAdjustList.
     */
    private fun initBaseAdjustLayout() {
        binding.baseAdjustLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.baseAdjustLayout.root.visibility = View.GONE
        }

        binding.baseAdjustLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.baseAdjustLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.baseAdjustLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        // Same per-item reset as the colour panel; the flag is recomputed from the items still
        // modified.
        binding.baseAdjustLayout.ivReset.setOnClickListener {
            baseAdjustAdapter.data.find { it.selected }?.let {
                it.modify = false
                it.currentValue = it.default
                viewModel.updateEditParams(it.key, it.currentValue)
                binding.baseAdjustLayout.seekbar.setProgress(it.default)
                previewByParams()
            }
            val anyModified = baseAdjustAdapter.data.any { it.modify }
            updateBaseMenuModified(3, anyModified)

        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.baseAdjustLayout.rvTab.layoutManager = layoutManager
        binding.baseAdjustLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(10),
                0,
                getDp(10)
            )
        )
        binding.baseAdjustLayout.rvTab.adapter = baseAdjustAdapter
        // Separate copy of baseAdjustList, restored from aiEditParams before the adapter gets it.
        val list = GsonConvert.fromJson<List<BodyChild>>(
            GsonConvert.toJson(AIParamRepository.baseAdjustList),
            object : TypeToken<List<BodyChild>>() {}.type
        )
        val isParam = initParamWithLastSetting(list)
        if (isParam) {
            updateBaseMenuModified(3, true)
        }
        if (list.none { it.selected }) {
            list.first().selected = true
        }
        baseAdjustAdapter.setList(list)
        baseAdjustAdapter.setOnItemClickListener { adapter, view, position ->
            val item = baseAdjustAdapter.getItem(position)
            baseAdjustAdapter.setSelectIndex(position)
            binding.baseAdjustLayout.seekbar.setProgress(item.currentValue)
        }
        val seekValue =
            baseAdjustAdapter.data.find { it.selected }
        binding.baseAdjustLayout.seekbar.setProgress(seekValue?.currentValue ?: 0f)
        binding.baseAdjustLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                // Writes the released value to the map as Int, previews and sets flag 3.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem =
                        baseAdjustAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                        it.currentValue = seekBar.getProgressFloat()
                        viewModel.updateEditParams(it.key, it.currentValue.toInt())
                        previewByParams()
                        updateBaseMenuModified(3, true)
                    }
                }
            })


    }


    /**
     * HSL panel, menu position 4. Each tab holds three children, read by index as hue 0,
     * saturation 1 and luma 2, each with its own slider. If a tab has no child at one of these
     * indexes, that slider shows 0 and its releases change nothing.
     */
    private fun initHSLLayout() {
        binding.hslLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.hslLayout.root.visibility = View.GONE
        }

        binding.hslLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.hslLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.hslLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        // Reset returns all three children of the selected tab to their defaults in the map, sets
        // the three sliders to 0 and sends one preview.
        binding.hslLayout.ivReset.setOnClickListener {
            hslTabAdapter.data.find { it.selected }?.let {
                it.modify = false
                it.childs.forEach { child ->
                    child.currentValue = child.default
                    viewModel.updateEditParams(child.key, child.currentValue)
                }
                binding.hslLayout.seekbarHue.setProgress(0f)
                binding.hslLayout.seekbarSat.setProgress(0f)
                binding.hslLayout.seekbarLuma.setProgress(0f)
                previewByParams()
            }
            val anyModified = hslTabAdapter.data.any { it.modify }
            updateBaseMenuModified(4, anyModified)

        }


        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.hslLayout.rvTab.layoutManager = layoutManager
        binding.hslLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.hslLayout.rvTab.adapter = hslTabAdapter
        // Copy of hslList, restored from aiEditParams; if no tab comes back selected, the first
        // one is picked.
        val list =
            GsonConvert.fromJson<List<AIEditBody>>(
                GsonConvert.toJson(AIParamRepository.hslList),
                object : TypeToken<List<AIEditBody>>() {}.type
            )
        val isParam = initParamWithLastSettingTab(list)
        if (isParam) {
            updateBaseMenuModified(4, true)
        }
        if (list.none { it.selected }) {
            list.first().selected = true
        }
        hslTabAdapter.setList(list)

        // Selection is set by title equality, so tabs that share a title are selected together.
        // The three sliders then load that tab's children.
        hslTabAdapter.setOnItemClickListener { adapter, view, pos ->
            //滚动到指定位置
            layoutManager.scrollToPositionWithOffset(pos, getDp(32))

            val item = hslTabAdapter.getItem(pos)
            hslTabAdapter.data.forEach {
                it.selected = it.title == item.title
            }

            hslTabAdapter.notifyItemRangeChanged(0, hslTabAdapter.itemCount)
            //更新右侧seekbar数据
            binding.hslLayout.seekbarHue.setProgress(item.childs.getOrNull(0)?.currentValue ?: 0f)
            binding.hslLayout.seekbarSat.setProgress(item.childs.getOrNull(1)?.currentValue ?: 0f)
            binding.hslLayout.seekbarLuma.setProgress(item.childs.getOrNull(2)?.currentValue ?: 0f)
        }


        // Initial slider values come from the tab that is selected after the restore.
        val seekValues = hslTabAdapter.data.find { it.selected }?.childs
        binding.hslLayout.seekbarHue.setProgress(seekValues?.getOrNull(0)?.currentValue ?: 0f)
        binding.hslLayout.seekbarHue.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                // Hue release: the tab is flagged modified, then child 0 takes the value, its
                // label shows the integer and the map gets it as Int. The saturation and luma
                // listeners below do the same for children 1 and 2.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem =
                        hslTabAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                    }
                    findItem?.childs?.getOrNull(0)?.let {
                        it.currentValue = seekBar.getProgressFloat()

                        binding.hslLayout.tvHue.text = it.currentValue.toInt().toString()
                        viewModel.updateEditParams(it.key, it.currentValue.toInt())
                        previewByParams()

                        updateBaseMenuModified(4, true)
                    }
                }
            })

        binding.hslLayout.seekbarSat.setProgress(seekValues?.getOrNull(1)?.currentValue ?: 0f)
        binding.hslLayout.seekbarSat.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem =
                        hslTabAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                    }
                    findItem?.childs?.getOrNull(1)?.let {
                        it.currentValue = seekBar.getProgressFloat()
                        binding.hslLayout.tvSat.text = it.currentValue.toInt().toString()
                        viewModel.updateEditParams(it.key, it.currentValue.toInt())
                        previewByParams()

                        updateBaseMenuModified(4, true)
                    }
                }
            })


        binding.hslLayout.seekbarLuma.setProgress(seekValues?.getOrNull(2)?.currentValue ?: 0f)
        binding.hslLayout.seekbarLuma.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem =
                        hslTabAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                    }
                    findItem?.childs?.getOrNull(2)?.let {
                        it.currentValue = seekBar.getProgressFloat()
                        binding.hslLayout.tvLuma.text = it.currentValue.toInt().toString()
                        viewModel.updateEditParams(it.key, it.currentValue.toInt())
                        previewByParams()

                        updateBaseMenuModified(4, true)
                    }
                }
            })

    }


    /**
     * Filter panel, menu position 5. Unlike the slider panels, it writes a single map entry,
     * filter, which holds a RequestFilterData made of the picked filter key and its strength.
     */
    private fun initFilter() {
        binding.filterLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.filterLayout.root.visibility = View.GONE
        }

        binding.filterLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.filterLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.filterLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        // Reset runs only while a tab is selected. No filter item stays selected, the entry
        // becomes an empty key with strength 50, and the slider is set to 50 and hidden. The menu
        // flag is cleared in every case.
        binding.filterLayout.ivReset.setOnClickListener {
            filterTabAdapter.data.find { it.selected }?.let { item ->
                filterAdapter.setSelectIndex(-1)
                viewModel.updateEditParams(
                    "filter",
                    RequestFilterData("", 50)
                )
                binding.filterLayout.seekbar.setProgress(50f)
                binding.filterLayout.seekbar.isInvisible = true
                previewByParams()
            }
            updateBaseMenuModified(5, false)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.filterLayout.rvTab.layoutManager = layoutManager
        binding.filterLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.filterLayout.rvTab.adapter = filterTabAdapter
        // Copy of filterTabList, restored from aiEditParams. Each tab then gets its first child
        // selected if none is; first() throws for a tab with no children.
        val list = arrayListOf<AIEditBody>()
        list.addAll(
            GsonConvert.fromJson(
                GsonConvert.toJson(AIParamRepository.filterTabList),
                object : TypeToken<List<AIEditBody>>() {}.type
            )
        )
        val isInitParam = initParamWithLastSettingTab(list)

        if (isInitParam) {
            updateBaseMenuModified(5, true)
        }
        list.forEach {
            it.childs.none { child -> child.selected }.let { none ->
                if (none) {
                    it.childs.first().selected = true
                }
            }
        }

        filterTabAdapter.setList(list)

        // A tab click swaps the item list to that tab's children. The slider keeps its current
        // value and visibility.
        filterTabAdapter.setOnItemClickListener { adapter, view, pos ->
            //滚动到指定位置
            layoutManager.scrollToPositionWithOffset(pos, getDp(32))

            val item = filterTabAdapter.getItem(pos)
            filterTabAdapter.setSelectIndex(pos)
            filterAdapter.setList(item.childs)
        }

        binding.filterLayout.rvList.addItemDecoration(
            MarginDecoration(
                getDp(15),
                getDp(8),
                getDp(15)
            )
        )
        binding.filterLayout.rvList.adapter = filterAdapter
        // The item list starts on the first tab's children.
        filterAdapter.setList(list.first().childs)
        filterAdapter.setOnItemClickListener { _, _, position ->
            val item = filterAdapter.getItem(position)
            item.state = 1
            filterAdapter.setSelectIndex(position)
            // Position 0 clears the "filter" entry in aiEditParams, previews again, and it hides
            // the strength seekbar.
            if (position == 0) {
                updateBaseMenuModified(5, false)
                viewModel.updateEditParams(
                    "filter",
                    RequestFilterData("", 50)
                )
                previewByParams()
                binding.filterLayout.seekbar.isInvisible = true
                return@setOnItemClickListener
            }
            // Any other filter shows the slider, writes its key with its current strength as Int,
            // and sends a preview. The state set above lets the callback settle it.
            updateBaseMenuModified(5, true)
            binding.filterLayout.seekbar.isVisible = true
            viewModel.updateEditParams(
                "filter",
                RequestFilterData(
                    item.key,
                    item.currentValue.toInt()
                )
            )
            previewByParams()
        }

        // The slider starts at the selected filter's strength; with no filter selected, it is left
        // unchanged.
        filterAdapter.data.find { it.selected }?.let { item ->
            binding.filterLayout.seekbar.setProgress(item.currentValue)
        }
        binding.filterLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                // Releasing the slider rewrites the whole entry with the selected filter's key and
                // the new strength, so 72.4 becomes 72. It also marks the item 1 so the callback
                // settles it. Nothing happens while no filter is selected.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem = filterAdapter.data.find { it.selected }
                    findItem?.let {
                        it.currentValue = seekBar.getProgressFloat()
                        it.state = 1
                        viewModel.updateEditParams(
                            "filter",
                            RequestFilterData(it.key, it.currentValue.toInt())
                        )
                        previewByParams()

                    }
                }
            })
    }


    /**
     * Quality panel, menu position 6. The title is set in code, and the rest follows the colour
     * panel over qualityList.
     */
    private fun initQualityLayout() {
        binding.qualityLayout.tvTitle.text = "AI画质优化"
        binding.qualityLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.qualityLayout.root.visibility = View.GONE
        }

        binding.qualityLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.qualityLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.qualityLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        binding.qualityLayout.ivReset.setOnClickListener {
            qualityAdapter.data.find { it.selected }?.let {
                it.modify = false
                it.currentValue = it.default
                viewModel.updateEditParams(it.key, it.currentValue)
                binding.qualityLayout.seekbar.setProgress(it.default)
                previewByParams()
            }
            val anyModified = qualityAdapter.data.any { it.modify }
            updateBaseMenuModified(6, anyModified)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.qualityLayout.rvTab.layoutManager = layoutManager
        binding.qualityLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(10),
                0,
                getDp(10)
            )
        )
        binding.qualityLayout.rvTab.adapter = qualityAdapter
        // Copy of qualityList, restored and given a default selection in the same way as the
        // colour list.
        val list = arrayListOf<BodyChild>()
        list.addAll(
            GsonConvert.fromJson(
                GsonConvert.toJson(AIParamRepository.qualityList),
                object : TypeToken<List<BodyChild>>() {}.type
            )
        )
        val isParam = initParamWithLastSetting(list)
        if (isParam) {
            updateBaseMenuModified(6, true)
        }
        if (list.none { it.selected }) {
            list.first().selected = true
        }
        qualityAdapter.setList(list)

        qualityAdapter.setOnItemClickListener { adapter, view, position ->
            val item = qualityAdapter.getItem(position)
            qualityAdapter.setSelectIndex(position)
            binding.qualityLayout.seekbar.setProgress(item.currentValue)
        }


        val seekValue = qualityAdapter.data.find { it.selected }
        binding.qualityLayout.seekbar.setProgress(seekValue?.currentValue ?: 0f)
        binding.qualityLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {

                // Same release handling as the colour panel: the value goes into the map as Int, a
                // preview is sent and flag 6 is set.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

                    val findItem =
                        qualityAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                        it.currentValue = seekBar.getProgressFloat()
                        viewModel.updateEditParams(it.key, it.currentValue.toInt())
                        previewByParams()
                        updateBaseMenuModified(6, true)
                    }
                }
            })

    }


    /**
     * Writes one face value to aiEditParams as a five-element array and returns the item whose
     * value was written, or null. A keyed item writes itself. A keyless item with options writes
     * its selected option; when none is selected, it writes every option and returns the first.
     * Otherwise it recurses into the selected child and returns null, dropping the child's result.
     * Example: keyless options a at 30 and b at 10, none selected: a gets [30,30,30,30,30], b gets
     * [10,10,10,10,10], and a is returned.
     */
    private fun updateFaceEditParams(item: BodyChild): BodyChild? {
        if (item.key.isEmpty()) {
            if (!item.options.isNullOrEmpty()) {
                val findItem = item.options?.firstOrNull { it.selected }
                return if (findItem == null) {
                    item.options?.forEach {
                        viewModel.updateEditParams(it.key, paramArray(it.currentValue))
                    }
                    item.options?.firstOrNull()
                } else {
                    viewModel.updateEditParams(findItem.key, paramArray(findItem.currentValue))
                    findItem
                }
            } else {
                if (!item.childs.isNullOrEmpty()) {
                    val child = item.childs?.firstOrNull { it.selected }
                    child?.let {
                        updateFaceEditParams(it)
                    }
                }
                return null
            }
        } else {
            viewModel.updateEditParams(item.key, paramArray(item.currentValue))
            return item
        }
    }

    /**
     * Follows the same shape as updateFaceEditParams: on the children branch, only the selected
     * child is updated recursively. Each updated item gets state 1.
     */
    private fun updateItemValue(selectItem: BodyChild, progressFloat: Float) {
        if (selectItem.key.isEmpty()) {
            if (!selectItem.options.isNullOrEmpty()) {
                val findItem = selectItem.options?.firstOrNull { it.selected }
                if (findItem == null) {
                    // With no option selected, the slider value goes to every option, in step with
                    // updateFaceEditParams, which then writes all of them.
                    selectItem.options?.forEach {
                        it.currentValue = progressFloat
                        it.state = 1
                    }
                } else {
                    findItem.currentValue = progressFloat
                    findItem.state = 1
                }
            } else {
                if (!selectItem.childs.isNullOrEmpty()) {
                    selectItem.childs?.firstOrNull { it.selected }?.let {
                        updateItemValue(it, progressFloat)
                    }
                }
            }
        } else {
            selectItem.currentValue = progressFloat
            selectItem.state = 1
        }
    }


    /**
     * Face panel, menu position 7, with the same close, confirm and cancel pattern as the other
     * panels.
     */
    private fun initFaceLayout() {
        binding.faceLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.faceLayout.root.visibility = View.GONE
        }

        binding.faceLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.faceLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.faceLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        // Reset works on the selected tab's selected child, or on that child's selected grandchild
        // when the child has children. The slider moves to the default of the item
        // updateFaceEditParams returns, or to 0 when it returns null. The menu flag is cleared
        // even if other tabs are still modified.
        binding.faceLayout.ivReset.setOnClickListener {
            faceTabAdapter.data.find { it.selected }?.let {
                it.modify = false
                it.childs.find { child -> child.selected }?.let { each ->
                    if (each.childs.isNullOrEmpty()) {
                        each.currentValue = each.default
                        val item: BodyChild? = updateFaceEditParams(each)
                        binding.faceLayout.seekbar.setProgress(item?.default ?: 0f)
                        previewByParams()
                    } else {
                        each.childs?.find { c -> c.selected }?.let { tmp ->
                            tmp.currentValue = tmp.default
                            val item = updateFaceEditParams(tmp)
                            binding.faceLayout.seekbar.setProgress(item?.default ?: 0f)
                            previewByParams()
                        }
                    }

                }

            }

            updateBaseMenuModified(7, false)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.faceLayout.rvTab.layoutManager = layoutManager
        binding.faceLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.faceLayout.rvTab.adapter = faceTabAdapter

        // Copy of faceTabList, restored from aiEditParams. The first tab is then selected whatever
        // the restore returned.
        val list = GsonConvert.fromJson<List<AIEditBody>>(
            GsonConvert.toJson(AIParamRepository.faceTabList),
            object : TypeToken<List<AIEditBody>>() {}.type
        )
        val isParam = initParamWithLastSettingTab(list)
        if (isParam) {
            updateBaseMenuModified(7, true)
        }
        list.first().selected = true
        faceTabAdapter.setList(list)

        // When the tab's selected child has no children, the sub-tab row is hidden and the list
        // shows the tab's children. Otherwise the tab's children become sub-tabs, and the list
        // shows the selected sub-tab's children, with the first one picked if none is. In both
        // cases the slider follows the selected item.
        faceTabAdapter.setOnItemClickListener { adapter, view, position ->
            layoutManager.scrollToPositionWithOffset(position, getDp(32))
            val item = faceTabAdapter.getItem(position)
            faceTabAdapter.setSelectIndex(position)
            val childList = item.childs
            if (childList.none { it.selected }) {
                childList.first().selected = true
            }
            childList.find { it.selected }?.let { itemFind ->
                if (itemFind.childs.isNullOrEmpty()) {
                    binding.faceLayout.rvSubTab.visibility = View.GONE
                    faceAdapter.setList(childList)
                    binding.faceLayout.seekbar.setProgress(itemFind.currentValue)
                } else {
                    binding.faceLayout.rvSubTab.visibility = View.VISIBLE
                    faceSubTabAdapter.setList(childList)
                    itemFind.childs?.let { subList ->
                        if (subList.none { it.selected }) {
                            subList.first().selected = true
                        }
                    }
                    faceAdapter.setList(itemFind.childs)
                    val value: Float? = itemFind.childs?.find { f -> f.selected }?.currentValue
                    value?.let {
                        binding.faceLayout.seekbar.setProgress(it)
                    }
                }
            }
        }


        val layoutManager1 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.faceLayout.rvSubTab.layoutManager = layoutManager1
        binding.faceLayout.rvSubTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.faceLayout.rvSubTab.adapter = faceSubTabAdapter

        // A sub-tab click fills the item list with that sub-tab's children, picking the first if
        // none is selected, and moves the slider to the selected one.
        faceSubTabAdapter.setOnItemClickListener { adapter, view, position ->
            layoutManager1.scrollToPositionWithOffset(position, getDp(32))
            val item = faceSubTabAdapter.getItem(position)
            faceSubTabAdapter.setSelectIndex(position)
            item.childs?.let { subList ->
                if (subList.none { it.selected }) {
                    subList.first().selected = true
                }
            }
            faceAdapter.setList(item.childs)

            val value: Float? = item.childs?.find { f -> f.selected }?.currentValue
            value?.let {
                binding.faceLayout.seekbar.setProgress(it)
            }

        }


        binding.faceLayout.rvList.addItemDecoration(
            MarginDecoration(
                getDp(15),
                getDp(8),
                getDp(15)
            )
        )

        binding.faceLayout.rvList.adapter = faceAdapter

        // Starts on the first tab's children, with the first one selected. The sub-tab row keeps
        // its layout visibility until a tab is clicked.
        val defaultItem = faceTabAdapter.data.first()
        val list1 = defaultItem.childs
        list1.first().selected = true
        faceAdapter.setList(list1)
        // Only an item click sets the slider range. The range is set from the item before the
        // progress, so the value is placed against that item's rangeMin and rangeMax.
        faceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = faceAdapter.getItem(position)
            item.state = 1
            faceAdapter.setSelectIndex(position)
            binding.faceLayout.seekbar.setMax(item.rangeMax)
            binding.faceLayout.seekbar.setMin(item.rangeMin)
            binding.faceLayout.seekbar.setProgress(item.currentValue)
        }

        // The initial slider value comes from the selected child of the selected tab, or else 0.
        val tab = faceTabAdapter.data.find { it.selected }
        val tabItem = tab?.childs?.find { it.selected }
        if (tabItem != null) {
            binding.faceLayout.seekbar.setProgress(tabItem.currentValue)
        } else {
            binding.faceLayout.seekbar.setProgress(0f)
        }
        binding.faceLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                // updateItemValue must run first. It stores the value on the item, on its selected
                // option or all its options, or on its selected descendant. updateFaceEditParams
                // then reads those values to write the map. Flag 7 is set even when no child is
                // selected.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

                    val selectItem = faceTabAdapter.data.find { it.selected }

                    selectItem?.let {
                        it.childs.find { c -> c.selected }?.let { item ->
                            updateItemValue(item, seekBar.progressFloat)
                            updateFaceEditParams(item)
                            previewByParams()
                        }
                    }

                    updateBaseMenuModified(7, true)
                }
            })
    }


    /**
     * Skin panel, menu position 8. It holds five tab pages in one layout, and the tab click
     * decides which page is visible.
     */
    private fun initSkinLayout() {
        binding.skinLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.skinLayout.root.visibility = View.GONE
        }

        binding.skinLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.skinLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.skinLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        binding.skinLayout.ivReset.setOnClickListener {
            // The colour adjust and smoothing tabs are the ones whose items are picked and reset.
            val seekbar = when (skinTabAdapter.selectIndex) {
                0 -> binding.skinLayout.seekbarColorAdjust
                4 -> binding.skinLayout.seekbarSkinSmooth
                else -> return@setOnClickListener
            }
            // Reset writes the default as a five-element array, as those pages' sliders do. It
            // clears flag 8 even when another skin page is still modified.
            skinTabAdapter.data[skinTabAdapter.selectIndex].childs.find { it.selected }?.let {
                it.modify = false
                it.currentValue = it.default
                viewModel.updateEditParams(it.key, paramArray(it.default))
                seekbar.setProgress(it.default)
                previewByParams()
            }
            updateBaseMenuModified(8, false)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.skinLayout.rvTab.layoutManager = layoutManager
        binding.skinLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.skinLayout.rvTab.adapter = skinTabAdapter

        // Copy of skinTabList, restored from aiEditParams, with the first tab then selected. Page
        // visibility stays as the layout sets it until a tab click.
        val list = GsonConvert.fromJson<List<AIEditBody>>(
            GsonConvert.toJson(AIParamRepository.skinTabList), object : TypeToken<List<AIEditBody>>() {}.type
        )

        val isParam = initParamWithLastSettingTab(list)
        if (isParam) {
            updateBaseMenuModified(8, true)
        }

        list.first().selected = true

        skinTabAdapter.setList(list)
        // Every page whose index does not match becomes invisible rather than gone, so all five
        // keep their space. Pages 0 to 4 are colour adjust, unified, colour pick, colour
        // preference and smoothing.
        skinTabAdapter.setOnItemClickListener { adapter, view, position ->
            layoutManager.scrollToPositionWithOffset(position, getDp(32))
            skinTabAdapter.setSelectIndex(position)
            binding.skinLayout.llSkinColor.isInvisible = position != 0
            binding.skinLayout.llSkinUnified.isInvisible = position != 1
            binding.skinLayout.llSkinPick.isInvisible = position != 2
            binding.skinLayout.llSkinColorPrefer.isInvisible = position != 3
            binding.skinLayout.llSkinSmooth.isInvisible = position != 4
        }

        // These steps read skinTabAdapter.data by fixed index, so they must run after the setList
        // above. initSkinColorPick and initSkinColorPrefer do not read the tab list.
        initSkinColorAdjust()
        initSkinUnified()


        initSkinColorPick()
        initSkinColorPrefer()
        initSkinSmooth()
    }

    /**
     * Colour adjust page, skin tab 0. Its children are restored from aiEditParams again, and the
     * first one is selected even if the restore picked another. Slider releases write the value as
     * a five-element array.
     */
    private fun initSkinColorAdjust() {
        val item = skinTabAdapter.data[0]

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.skinLayout.rvColorAdjust.layoutManager = layoutManager
        binding.skinLayout.rvColorAdjust.addItemDecoration(
            MarginDecoration(
                getDp(10),
                0,
                getDp(10)
            )
        )
        binding.skinLayout.rvColorAdjust.adapter = skinColorAdjustAdapter

        val list = item.childs
        val boolean = initParamWithLastSetting(list)

        if (boolean) {
            updateBaseMenuModified(8, true)
        }

        list.first().selected = true
        skinColorAdjustAdapter.setList(list)
        skinColorAdjustAdapter.setOnItemClickListener { _, _, position ->
            val adapterItem = skinColorAdjustAdapter.getItem(position)
            skinColorAdjustAdapter.setSelectIndex(position)

            binding.skinLayout.seekbarColorAdjust.setProgress(adapterItem.currentValue)
        }


        val selectItem = item.childs.firstOrNull { it.selected }

        binding.skinLayout.seekbarColorAdjust.setProgress(selectItem?.currentValue ?: 0f)
        binding.skinLayout.seekbarColorAdjust.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val selectItem = skinColorAdjustAdapter.data.find { it.selected }
                    selectItem?.let {
                        it.modify = true
                        it.currentValue = seekBar.getProgressFloat()
                        viewModel.updateEditParams(it.key, paramArray(it.currentValue))
                        previewByParams()
                        updateBaseMenuModified(8, true)
                    }
                }
            })

    }


    /**
     * Unified page, skin tab 1. Children 0, 1 and 2 feed the unified, luma and hue sliders
     * directly, with no list adapter. Each listener holds its own child object and writes the
     * value as Int.
     */
    private fun initSkinUnified() {
        val item = skinTabAdapter.data[1]

        val childSkinUnified = item.childs[0]
        // A value is taken from aiEditParams only when it is a number. Any other type, or a missing
        // key, gives the child's default.
        val value = (viewModel.aiEditParams[childSkinUnified.key] as? Number)?.toFloat() ?: childSkinUnified.default
        childSkinUnified.currentValue = value
        binding.skinLayout.seekbarUnified.setProgress(value)
        binding.skinLayout.seekbarUnified.setOnSeekChangeListener(object :
            DefaultSeekListener() {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                childSkinUnified.apply {
                    currentValue = seekBar.getProgressFloat()
                    viewModel.updateEditParams(key, currentValue.toInt())
                    previewByParams()
                    updateBaseMenuModified(8, true)
                }
            }

        })

        val childSkinBrightness = item.childs[1]
        val value1 = (viewModel.aiEditParams[childSkinBrightness.key] as? Number)?.toFloat()
            ?: childSkinBrightness.default
        childSkinBrightness.currentValue = value1
        binding.skinLayout.seekbarLuma.setProgress(value1)
        binding.skinLayout.seekbarLuma.setOnSeekChangeListener(object :
            DefaultSeekListener() {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                childSkinBrightness.apply {
                    currentValue = seekBar.getProgressFloat()
                    viewModel.updateEditParams(key, currentValue.toInt())
                    previewByParams()
                    updateBaseMenuModified(8, true)
                }
            }

        })

        val childSkinHue = item.childs[2]
        val value2 = (viewModel.aiEditParams[childSkinHue.key] as? Number)?.toFloat() ?: childSkinHue.default
        childSkinHue.currentValue = value2
        binding.skinLayout.seekbarHue.setProgress(value2)
        binding.skinLayout.seekbarHue.setOnSeekChangeListener(object :
            DefaultSeekListener() {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                childSkinHue.apply {
                    currentValue = seekBar.getProgressFloat()
                    viewModel.updateEditParams(key, currentValue.toInt())
                    previewByParams()
                    updateBaseMenuModified(8, true)
                }
            }

        })

    }

    /**
     * Colour pick page, skin tab 2. It uses its own copy of skinColorPickList, restored from
     * aiEditParams.
     */
    private fun initSkinColorPick() {
        binding.skinLayout.rvSkinColorPick.addItemDecoration(
            MarginDecoration(
                getDp(15),
                getDp(8),
                getDp(15)
            )
        )
        binding.skinLayout.rvSkinColorPick.adapter = skinColorPickAdapter

        val list = GsonConvert.fromJson<List<BodyChild>>(
            GsonConvert.toJson(AIParamRepository.skinColorPickList),
            object : TypeToken<List<BodyChild>>() {}.type
        )
        val isParam = initParamWithLastSetting(list)
        if (isParam) {
            updateBaseMenuModified(8, true)
        }
        if (list.none { it.selected }) {
            list.first().selected = true
        }
        skinColorPickAdapter.setList(list)

        // Position 0 previews the current map without touching skin_color_path, so an earlier pick
        // stays in effect. Other positions write the item's value as a five-element array. Both
        // mark the item 1 for the callback.
        skinColorPickAdapter.setOnItemClickListener { adapter, view, position ->
            val item = skinColorPickAdapter.getItem(position)
            item.state = 1
            skinColorPickAdapter.setSelectIndex(position)
            if (position == 0) {
                previewByParams()
                return@setOnItemClickListener
            }
            viewModel.updateEditParams("skin_color_path", paramArray(item.currentValue))
            previewByParams()
            updateBaseMenuModified(8, true)

        }

    }

    /**
     * Colour preference page, skin tab 3. Only a Float stored under skin_color_hue_alpha sets the
     * start value; anything else gives 0. Releases write a five-element array under the same key.
     */
    private fun initSkinColorPrefer() {
        val value = viewModel.aiEditParams["skin_color_hue_alpha"] as? Float ?: 0f
        binding.skinLayout.seekbarColorPrefer.setProgress(value)
        binding.skinLayout.seekbarColorPrefer.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    viewModel.updateEditParams(
                        "skin_color_hue_alpha",
                        paramArray(seekBar.getProgressFloat())
                    )
                    previewByParams()
                    updateBaseMenuModified(8, true)
                }
            })
    }

    /**
     * Smoothing page, skin tab 4, with the same shape as the colour adjust page: restore, first
     * item selected, and array values on release.
     */
    private fun initSkinSmooth() {
        val item = skinTabAdapter.data[4]
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.skinLayout.rvSkinSmooth.layoutManager = layoutManager
        binding.skinLayout.rvSkinSmooth.addItemDecoration(
            MarginDecoration(
                getDp(10),
                0,
                getDp(10)
            )
        )
        binding.skinLayout.rvSkinSmooth.adapter = skinSmoothAdapter
        val list = item.childs
        val isParam = initParamWithLastSetting(list)
        if (isParam) {
            updateBaseMenuModified(8, true)
        }
        list.first().selected = true
        skinSmoothAdapter.setList(list)
        skinSmoothAdapter.setOnItemClickListener { _, _, position ->
            val adapterItem = skinSmoothAdapter.getItem(position)
            skinSmoothAdapter.setSelectIndex(position)
            binding.skinLayout.seekbarSkinSmooth.setProgress(adapterItem.currentValue)
        }

        val selectItem = skinSmoothAdapter.data.find { it.selected }

        binding.skinLayout.seekbarSkinSmooth.setProgress(selectItem?.currentValue ?: 0F)
        binding.skinLayout.seekbarSkinSmooth.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val findItem = skinSmoothAdapter.data.find { it.selected }
                    findItem?.let {
                        it.modify = true
                        it.currentValue = seekBar.getProgressFloat()
                        viewModel.updateEditParams(it.key, paramArray(it.currentValue))
                        previewByParams()
                        updateBaseMenuModified(8, true)
                    }
                }
            })


    }

    /**
     * Body panel, menu position 9: tabs over an item list with one shared slider, plus the usual
     * close, confirm and cancel buttons.
     */
    private fun initBody() {
        binding.bodyLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.bodyLayout.root.visibility = View.GONE
        }

        binding.bodyLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.bodyLayout.root.visibility = View.GONE
            confirmStepImage()
        }

        binding.bodyLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }

        // Reset works on the selected tab's selected child and writes the default as a Float. Flag
        // 9 is cleared only when a tab is selected.
        binding.bodyLayout.ivReset.setOnClickListener {
            bodyTabAdapter.data.find { it.selected }?.let {
                it.modify = false
                it.childs.find { child -> child.selected }?.let { each ->
                    each.currentValue = each.default
                    viewModel.updateEditParams(each.key, each.currentValue)
                    binding.bodyLayout.seekbar.setProgress(each.default)
                    previewByParams()
                }
                updateBaseMenuModified(9, false)
            }
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.bodyLayout.rvTab.layoutManager = layoutManager
        binding.bodyLayout.rvTab.addItemDecoration(
            MarginDecoration(
                getDp(19),
                getDp(25),
                getDp(19)
            )
        )
        binding.bodyLayout.rvTab.adapter = bodyTabAdapter
        // Copy of bodyTabList, restored from aiEditParams, with the first tab then selected.
        val list = GsonConvert.fromJson<List<AIEditBody>>(
            GsonConvert.toJson(AIParamRepository.bodyTabList),
            object : TypeToken<List<AIEditBody>>() {}.type
        )
        val isParam = initParamWithLastSettingTab(list)
        if (isParam) {
            updateBaseMenuModified(9, true)
        }
        list.first().selected = true
        bodyTabAdapter.setList(list)
        // A tab click picks a default child if needed, shows the tab's children and moves the
        // slider to the selected one, or to 0.
        bodyTabAdapter.setOnItemClickListener { adapter, view, position ->
            layoutManager.scrollToPositionWithOffset(position, getDp(32))
            val item = bodyTabAdapter.getItem(position)
            bodyTabAdapter.setSelectIndex(position)
            val childList = item.childs
            if (childList.none { it.selected }) {
                childList.first().selected = true
            }
            bodyAdapter.setList(childList)
            binding.bodyLayout.seekbar.setProgress(childList.find { it.selected }?.currentValue ?: 0f)
        }
        binding.bodyLayout.rvList.addItemDecoration(
            MarginDecoration(
                getDp(15),
                getDp(8),
                getDp(15)
            )
        )
        binding.bodyLayout.rvList.adapter = bodyAdapter
        val defaultItem = bodyTabAdapter.data.first()
        val list1 = defaultItem.childs
        list1.first().selected = true
        bodyAdapter.setList(list1)
        // An item click sets state 1 and selects the item. The slider moves, but no preview is
        // sent until the slider is released.
        bodyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = bodyAdapter.getItem(position)
            item.state = 1
            bodyAdapter.setSelectIndex(position)
            binding.bodyLayout.seekbar.setProgress(item.currentValue)
        }
        val seekValues = bodyTabAdapter.data.find { it.selected }?.childs?.find { it.selected }
        binding.bodyLayout.seekbar.setProgress(seekValues?.currentValue ?: 0f)
        binding.bodyLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                // A release writes the value to the map as a Float, where most other panels write
                // Int, and marks the item 1.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    bodyTabAdapter.data.find { it.selected }?.childs?.find { it.selected }?.let {
                        it.currentValue = seekBar.getProgressFloat()
                        it.state = 1
                        viewModel.updateEditParams(it.key, it.currentValue)
                        previewByParams()
                        updateBaseMenuModified(9, true)
                    }
                }
            })
    }

    /**
     * Dress panel, menu position 10: a single slider for the rmw_rink entry, with no list.
     */
    private fun initDressLayout() {
        binding.dressLayout.icClose.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.dressLayout.root.visibility = View.GONE
        }
        binding.dressLayout.tvConfirm.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.BOTTOM))
            showBaseMenu()
            binding.dressLayout.root.visibility = View.GONE
            confirmStepImage()
        }
        binding.dressLayout.tvCancel.setOnClickListener {
            saveParams(1, false)
        }
        // Reset writes 0, moves the slider to 0, previews and clears flag 10.
        binding.dressLayout.ivReset.setOnClickListener {
            viewModel.updateEditParams("rmw_rink", 0)
            binding.dressLayout.seekbar.setProgress(0f)
            previewByParams()
            updateBaseMenuModified(10, false)
        }
        // Only a number stored under "rmw_rink" is used as the starting value. Anything else starts
        // at 0.
        val value = (viewModel.aiEditParams["rmw_rink"] as? Number)?.toFloat() ?: 0f
        binding.dressLayout.seekbar.setProgress(value)
        binding.dressLayout.seekbar.setOnSeekChangeListener(
            object : DefaultSeekListener() {
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    // Writes the released value truncated to Int.
                    viewModel.updateEditParams("rmw_rink", seekBar.getProgressFloat().toInt())
                    previewByParams()
                    updateBaseMenuModified(10, true)

                }
            })
    }

    /**
     * Truncates toward zero and repeats the value five times: 42.9 gives [42, 42, 42, 42, 42], and
     * -3.7 gives -3 in each place.
     */
    private fun paramArray(value: Float): Array<Int> {
        return value.toInt().let { arrayOf(it, it, it, it, it) }
    }

    /**
     * Requests the recommended categories for this album, and presetCategoryListLiveData then
     * loads the first category's presets. No request is made without album data.
     */
    override fun initData() {
        super.initData()
        albumData?.let {
            viewModel.loadPresetCategoryList(it.photo_gallery_id)
        }
    }

    /**
     * Sends the whole aiEditParams map, not just the changed key, against the base image. The
     * loading dialog stays up until the callback dismisses it.
     */
    private fun previewByParams() {
        aiEditRepository.previewByParams(viewModel.aiEditParams, url = getDefaultImage())
        pendingDialog.show()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Builds the panels once the last saved parameters are known. On success the params JSON
        // is merged into aiEditParams, where Gson stores numbers as Double and arrays as lists. A
        // parse error is printed and skipped. initAIParams runs for every result type, so after an
        // error the panels are still built, from defaults.
        viewModel.lastParamLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    lastEditParams = it.data
                    if (lastEditParams?.params.isNullOrEmpty().not()) {
                        try {
                            val paramMap: HashMap<String, Any> = GsonConvert.fromJson(
                                lastEditParams!!.params,
                                object : TypeToken<HashMap<String, Any>>() {}.type
                            )
                            viewModel.aiEditParams.putAll(paramMap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }

                else -> {}
            }
            initAIParams()
        }


        // Fills the category tabs and loads the first category's presets right away. An error
        // shows its message as a toast.
        viewModel.presetCategoryListLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    recommendTabAdapter.setList(it.data)
                    it.data?.firstOrNull()?.let { list ->
                        viewModel.loadPresetList(list.mediaPresetCategoryID)
                    }
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }

                else -> {}
            }
        }

        // A placeholder preset goes first, so list position 0 means no preset. A null result
        // leaves only the placeholder.
        viewModel.presetListLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    val listData = arrayListOf<AIPresetData>()
                    listData.add(
                        AIPresetData(0L, 0L, "", "", 0L, "", "", -1)
                    )
                    listData.addAll(it.data ?: arrayListOf())
                    recommendPresetAdapter.setList(listData)
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }

                else -> {}
            }
        }


        // Saved presets follow the same placeholder rule, so position 0 of that list also means no
        // preset.
        viewModel.myPresetListLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    val listData = arrayListOf<AIPresetData>()
                    listData.add(
                        AIPresetData(0L, 0L, "", "", 0L, "", "", -1)
                    )
                    listData.addAll(it.data ?: arrayListOf())
                    myPresetAdapter.setList(listData)

                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }

                else -> {}
            }
        }

        // A true result shows the setting dialog and closes the screen from its callback. False or
        // null shows a success toast, and an error shows its message.
        viewModel.aiEditSettingLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    if (it.data == true) {
                        AIEditSettingDialog.show(supportFragmentManager) {
                            finish()
                        }
                    } else {
                        AppToast.showShort("保存成功")
                    }
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }

                else -> {}
            }
        }
    }


}
