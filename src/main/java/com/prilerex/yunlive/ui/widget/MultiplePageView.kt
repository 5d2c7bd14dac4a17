/*
 * Switches a RelativeLayout between content, loading, empty, error, no-network and location-error
 * states, keeping exactly one child at a time. Each show method records the state in viewStatus
 * and inflates its state view on first use from a layout id taken from XML attributes or set in
 * code. It then attaches any stored click listener and calls showViewByStatus, which removes all
 * children and adds the chosen view with the shared layout params. Inflation relies on the
 * LayoutInflater created in onFinishInflate, so the show methods must not run before the view has
 * been inflated.
 */
package com.prilerex.yunlive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.prilerex.yunlive.R
import com.prilerex.yunlive.utils.setOnQuickClick

class MultiplePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mInflater: LayoutInflater? = null

    /**
     * Inflated lazily on first read from mEmptyViewResId and cached, so a new empty layout id set
     * after that first read has no effect unless the field is set back to null.
     */
    var emptyView: View? = null
        get() {
            if (field == null) {
                field = mInflater!!.inflate(mEmptyViewResId, null)
            }
            return field
        }

    /**
     * Lazily inflated and cached like emptyView; showError's null check reads this getter, so that
     * check itself triggers the inflation.
     */
    var mErrorView: View? = null
        get() {
            if (field == null) {
                field = mInflater!!.inflate(mErrorViewResId, null)
            }
            return field

        }

    /**
     * Has no lazy getter; showLocationError inflates it only while it is still null.
     */
    var mLocationErrorView: View? = null
    private var mNoNetworkView: View? = null
    private var mLoadingView: View? = null
    private var mContentView: View? = null


    /**
     * Shared by every state view; replaced by the first XML child's own params when no content
     * layout id is given, so every state view then follows that child's size rules.
     */
    private var mLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    var viewStatus = STATUS_CONTENT
        private set

    /**
     * Layout ids fall back to NULL_RESOURCE_ID when the attribute is absent; only the empty and
     * error ids can be changed after construction.
     */
    private var mEmptyViewResId: Int = 0
    private val mLoadingViewResId: Int
    private var mErrorViewResId: Int = 0
    private val mNoNetworkViewResId: Int
    private val mContentViewResId: Int
    private val mLocationErrorViewResId: Int

    private var mErrorClickListener: OnClickListener? = null
    private var mNoNetClickListener: OnClickListener? = null
    private var mEmptyViewClickListener: OnClickListener? = null
    private var mOnRetryClickListener: OnClickListener? = null


    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MultiplePageView,
            defStyleAttr,
            0
        )
        mEmptyViewResId = typedArray.getResourceId(R.styleable.MultiplePageView_emptyView, NULL_RESOURCE_ID)
        mErrorViewResId = typedArray.getResourceId(R.styleable.MultiplePageView_errorView, NULL_RESOURCE_ID)
        mLoadingViewResId = typedArray.getResourceId(R.styleable.MultiplePageView_loadingView, NULL_RESOURCE_ID)
        mNoNetworkViewResId = typedArray.getResourceId(R.styleable.MultiplePageView_networkView, NULL_RESOURCE_ID)
        mContentViewResId = typedArray.getResourceId(R.styleable.MultiplePageView_contentView, NULL_RESOURCE_ID)
        mLocationErrorViewResId =
            typedArray.getResourceId(R.styleable.MultiplePageView_locationerrorView, NULL_RESOURCE_ID)
        typedArray.recycle()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        mInflater = LayoutInflater.from(context)
        // Detaches the XML child and re-adds it as the only child, so the content state is shown
        // straight after inflation.
        showContent()
    }

    fun setOnRetryClickListener(onRetryClickListener: OnClickListener?) {
        mOnRetryClickListener = onRetryClickListener
    }

    fun showEmpty() {
        viewStatus = STATUS_EMPTY
        if (emptyView == null) {
            emptyView = mInflater!!.inflate(mEmptyViewResId, null)
        }
        // The listener is attached again on every call, so one set after an earlier showEmpty
        // still takes effect.
        if (null != mEmptyViewClickListener && null != emptyView) {
            emptyView!!.setOnQuickClick(mEmptyViewClickListener!!)
        }
        showViewByStatus(viewStatus)
    }

    fun setEmptyViewClickListener(emptyViewClickListener: OnClickListener?) {
        mEmptyViewClickListener = emptyViewClickListener
    }

    fun setNoNetClickListener(mNoNetClickListener: OnClickListener?) {
        this.mNoNetClickListener = mNoNetClickListener
    }

    fun setErrorClickListener(mErrorClickListener: OnClickListener?) {
        this.mErrorClickListener = mErrorClickListener
    }

    /**
     * Only affects the error view if it has not been inflated yet.
     */
    fun setErrorViewLayout(errorLayout: Int) {
        mErrorViewResId = errorLayout
    }

    fun setEmptyViewLayout(layoutRes: Int) {
        mEmptyViewResId = layoutRes
    }

    fun showError() {
        viewStatus = STATUS_ERROR
        if (null != mErrorClickListener && null != mErrorView) {
            mErrorView!!.setOnQuickClick(mErrorClickListener!!)
        }
        showViewByStatus(viewStatus)
    }

    fun showLocationError() {
        viewStatus = STATUS_LOCATION_ERROR
        if (null == mLocationErrorView) {
            mLocationErrorView = mInflater!!.inflate(mLocationErrorViewResId, null)
            // The retry listener is attached only when the view is first inflated, so it must be
            // set before the first showLocationError call.
            if (null != mOnRetryClickListener && null != mLocationErrorView) {
                mLocationErrorView!!.setOnQuickClick(mOnRetryClickListener!!)
            }
        }
        showViewByStatus(viewStatus)
    }

    fun showLoading() {
        viewStatus = STATUS_LOADING
        if (mLoadingView == null) {
            mLoadingView = mInflater!!.inflate(mLoadingViewResId, null)
        }
        showViewByStatus(viewStatus)
    }

    fun showNoNetwork() {
        viewStatus = STATUS_NO_NETWORK
        if (mNoNetworkView == null) {
            mNoNetworkView = mInflater!!.inflate(mNoNetworkViewResId, null)
        }
        if (null != mNoNetClickListener && null != mNoNetworkView) {
            mNoNetworkView!!.setOnQuickClick(mNoNetClickListener!!)
        }
        showViewByStatus(viewStatus)
    }

    fun showContent() {
        viewStatus = STATUS_CONTENT
        if (mContentView == null) {
            // With a content layout id the content is inflated; otherwise the first child declared
            // in XML is used, which must exist when onFinishInflate calls this.
            mContentView = if (mContentViewResId != NULL_RESOURCE_ID) {
                mInflater!!.inflate(mContentViewResId, null)
            } else {
                // 未指定内容布局时，使用 xml 中的第一个子 View 作为内容
                getChildAt(0).also {
                    mLayoutParams = it.layoutParams
                }
            }
        }
        showViewByStatus(viewStatus)
    }

    /**
     * removeAllViews detaches the previous state view, but its field keeps it. For example,
     * showLoading followed by showContent re-adds the same cached content instance instead of
     * inflating again.
     */
    private fun showViewByStatus(viewStatus: Int) {
        removeAllViews()
        when (viewStatus) {
            STATUS_CONTENT -> addView(mContentView, 0, mLayoutParams)
            STATUS_LOADING -> addView(mLoadingView, 0, mLayoutParams)
            STATUS_ERROR -> addView(mErrorView, 0, mLayoutParams)
            STATUS_EMPTY -> addView(emptyView, 0, mLayoutParams)
            STATUS_NO_NETWORK -> addView(mNoNetworkView, 0, mLayoutParams)
            STATUS_LOCATION_ERROR -> addView(mLocationErrorView, 0, mLayoutParams)
        }
    }

    companion object {
        /**
         * Default passed to getResourceId for layout attributes that are not set.
         */
        private const val NULL_RESOURCE_ID = -1

        /**
         * Values of viewStatus; showViewByStatus maps each one to its cached state view.
         */
        const val STATUS_CONTENT = 0x00
        const val STATUS_LOADING = 0x01
        const val STATUS_EMPTY = 0x02
        const val STATUS_ERROR = 0x03
        const val STATUS_NO_NETWORK = 0x04
        const val STATUS_LOCATION_ERROR = 0x05
    }
}
