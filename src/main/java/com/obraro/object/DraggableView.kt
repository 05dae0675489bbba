/*
 * Provides a floating image badge that can be dragged inside its parent, snaps to a side edge on
 * release, and shows or hides itself by page and close rules. A Builder collects the options, and
 * build() constructs the view, which inflates its layout, wires close and touch handling, loads
 * its image with Glide, and places itself once it has a parent. Drag positions and reopen-mode
 * close flags live in the shared KZApplication.stringFWState map, keyed by viewId. Closes in other
 * modes store a timestamp through KZGameCache instead. repositionDraggableView restores any saved
 * spot and recomputes visibility, and can be called again with the fragment currently shown.
 */
package com.obraro.`object`

import android.content.Context
import android.graphics.PointF
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.obraro.KZApplication
import com.obraro.baseclass.AbsFragment
import com.obraro.obraro.databinding.LayoutDraggableViewBinding
import com.obraro.`object`.game.KZGameCache
import com.obraro.ui.Main.MainActivity
import com.obraro.ui.MainV2.MainActivityV2
import com.obraro.ui.fragment.MainFragment.MainFragment
import com.obraro.ui.fragment.MainFragment.MainFragmentV2
import com.obraro.util.Util

import java.util.Calendar

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Only Builder.build creates this view, after setting builder.context, which the ConstraintLayout
 * superclass call reads.
 */
class DraggableView private constructor(val builder: Builder) :
    ConstraintLayout(builder.context) {
    private lateinit var binding: LayoutDraggableViewBinding
    /**
     * Offset from the finger's raw screen position to the view's position at ACTION_DOWN. It is
     * added to later raw positions so the view keeps the same grab point under the finger.
     */
    private var dX: Float = 0f
    private var dY: Float = 0f
    /**
     * Last clamped position written during ACTION_MOVE.
     */
    private var newDX = 0.0f
    private var newDY = 0.0f
    /**
     * Raw finger position at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downRawX = 0.0f
    private var downRawY = 0.0f

    init {
        initView()
    }

    private fun initView() {
        binding = LayoutDraggableViewBinding.inflate(LayoutInflater.from(context), this)

        // onSingleTapUp returns true, so a quick tap is caught here and sent to builder.listener
        // before the drag logic runs. DOWN events still reach the drag branch because onDown
        // returns false by default.
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })

        // In modes other than REOPEN, closing stores the current time so isAfter24hours keeps the
        // view hidden for a day. In REOPEN mode it marks the shared state closed instead. Both
        // paths then fade the view out with FADE_ANIM.
        binding.closeImageView.setOnClickListener {
            if (builder.viewRepeatDisplay != DraggableInfo.REOPEN) {
                KZGameCache.User.putDraggableViewTimestamp(
                    context,
                    builder.viewId,
                    Calendar.getInstance().timeInMillis
                )
            } else {
                // With no saved entry, the closed flag is stored alongside a zero PointF, which
                // repositionDraggableView will then apply as the position (0, 0).
                val stringFloatMap = KZApplication.stringFWState
                if (stringFloatMap.containsKey(builder.viewId)) {
                    stringFloatMap[builder.viewId]!!.isClosed = true
                } else {
                    stringFloatMap[builder.viewId] =
                        FloatingWindowState(PointF(), true)
                }
            }
            Util.showAnimation(context, this, FADE_ANIM, false)
        }

        // Returning true consumes the event, so the view keeps receiving MOVE and UP. Only when
        // dragging is enabled do action types other than DOWN, MOVE and UP return false.
        binding.root.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            val parent = parent as View
            val parentWidth = parent.width
            val parentHeight = parent.height
            val imageView = view
            val layoutParams =
                imageView.layoutParams as ViewGroup.MarginLayoutParams

            if (gestureDetector.onTouchEvent(motionEvent)) {
                builder.listener?.onClick(binding.root)
            } else if (builder.viewDraggable) {
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        dX = imageView.x - motionEvent.rawX
                        dY = imageView.y - motionEvent.rawY
                        downRawX = motionEvent.rawX
                        downRawY = motionEvent.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Clamps to the range 0 to parentWidth - viewWidth. For example, with
                        // parent 1080, view 200, raw x 1000 and dX -50, min(950, 880) gives 880,
                        // so the view never leaves the parent horizontally.
                        newDX = min(
                            max(0f, motionEvent.rawX + dX),
                            (parentWidth - imageView.width).toFloat()
                        )
                        imageView.x = newDX
                        newDY = min(
                            max(0f, motionEvent.rawY + dY),
                            (parentHeight - imageView.height).toFloat()
                        )
                        imageView.y = newDY
                    }
                    MotionEvent.ACTION_UP -> {
                        val updatedX: Float
                        val updatedY: Float
                        val deltaX = motionEvent.rawX - downRawX
                        val deltaY = motionEvent.rawY - downRawY
                        // Counts as a click when the raw finger position ends within
                        // CLICK_DRAG_TOLERANCE of where the finger went down.
                        if (abs(deltaX) < CLICK_DRAG_TOLERANCE && abs(deltaY) < CLICK_DRAG_TOLERANCE) {
                            // A short press that slipped past the gesture detector is still
                            // treated as a click.
                            return@setOnTouchListener binding.root.performClick()
                        } else {
                            val imageViewHeight = imageView.height
                            val imageViewWidth = imageView.width
                            // Snaps to a side by comparing the raw finger x with half the parent
                            // width. Left uses leftMargin (at least 0), and right sits flush at
                            // parentWidth - viewWidth. For example, parent 1080, view 200, release
                            // at raw x 700 (above 540) gives x 880.
                            updatedX = if (motionEvent.rawX <= (parentWidth / 2))
                                max(layoutParams.leftMargin.toFloat(), 0f)
                            else {
                                max((parentWidth - imageViewWidth).toFloat(), 0f)
                            }
                            // Keeps the dragged y but bounds it between topMargin and parentHeight
                            // - viewHeight - bottomMargin. For example, parent 1920, view 200,
                            // bottom margin 10 and raw y + dY = 1800 gives min(1710, 1800) = 1710.
                            updatedY = min(
                                (parentHeight - imageViewHeight - layoutParams.bottomMargin).toFloat(),
                                max(layoutParams.topMargin.toFloat(), motionEvent.rawY + dY)
                            )
                            // The 100 ms animation moves the view toward the snapped spot, while
                            // the state saved below already records the target values.
                            imageView.animate().x(updatedX)
                                .y(updatedY).setDuration(100).start()
                            // Only views with an id keep their position, so a new view with the
                            // same id reappears where it was left. An existing entry keeps its
                            // isClosed flag.
                            if (builder.viewId != null) {
                                val stringFloatMap = KZApplication.stringFWState
                                if (stringFloatMap.containsKey(builder.viewId)) {
                                    stringFloatMap[builder.viewId]!!.position =
                                        PointF(updatedX, updatedY)
                                } else {
                                    stringFloatMap[builder.viewId] = FloatingWindowState(
                                        PointF(updatedX, updatedY),
                                        false
                                    )
                                }
                            }
                        }
                    }
                    else -> return@setOnTouchListener false
                }
            }
            true
        }

        (if (builder.imageRes != 0) Glide.with(
            context
        )
            .load(
                builder.imageRes
            ) else Glide.with(context).load(builder.imageUrl))
            .into(binding.bodyImageView)

        // Runs via post rather than in the constructor because both steps cast parent to View and
        // read its size, and the view has no parent while it is being built. initPosition applies
        // the builder's corner first, then any saved position overrides it.
        post {
            initPosition()
            repositionDraggableView(null)
        }
    }

    /**
     * Any horizontal value other than LEFT means right-aligned. Vertically, TOP and
     * CENTER_VERTICAL are handled and every other value means bottom. For example, parent
     * 1080x1920, view 200x200, RIGHT and CENTER_VERTICAL give x 880, y 860.
     */
    private fun initPosition() {
        // When initialized for the very first time
        val parent = parent as View
        val initialWidth = binding.root.width
        val initialHeight = binding.root.height
        val horizontalPosition: Int =
            if (builder.viewHorizontalPosition == DraggableInfo.LEFT) 0 else parent.width - initialWidth
        val verticalPosition: Int =
            when (builder.viewVerticalPosition) {
                DraggableInfo.TOP -> 0
                DraggableInfo.CENTER_VERTICAL -> (parent.height / 2) - (initialHeight / 2)
                else -> parent.height - initialHeight
            }

        binding.root.x =
            horizontalPosition.toFloat()
        binding.root.y =
            verticalPosition.toFloat()
    }

    /**
     * Restores the saved position, pulling y up so the view's bottom stays inside the parent, then
     * sets visibility from the page, close rules and builder.hasEvent. For example, saved y 1800,
     * view 200 and parent 1900 give y 1700. A null fragment judges the page by the hosting
     * activity.
     */
    fun repositionDraggableView(fragment: AbsFragment<*>?) {
        val floatingWindowState: FloatingWindowState? =
            KZApplication.stringFWState[builder.viewId]
        // This only records whether a saved state was applied. When none was, initPosition is
        // posted again.
        var updatedPosition: Any? = null
        if (floatingWindowState != null) {
            val parent = parent as View
            val imageView = binding.root
            imageView.x = floatingWindowState.position.x
            val maxHeight = parent.height.toFloat()
            val y = floatingWindowState.position.y
            imageView.y =
                if (y + imageView.height > maxHeight) maxHeight - imageView.height else y
            updatedPosition = imageView
        }
        if (updatedPosition == null) post { initPosition() }

        // Any value other than ALL_PAGE limits display to MainFragment or MainFragmentV2, or, with
        // no fragment, to a MainActivity or MainActivityV2 context.
        val isDisplayPageReady =
            if (builder.viewDisplayPage == DraggableInfo.ALL_PAGE) {
                true
            } else {
                var isViewPage = true
                if (fragment == null) {
                    if (context !is MainActivity && context !is MainActivityV2) {
                        isViewPage = false
                    }
                } else {
                    if (fragment !is MainFragment && fragment !is MainFragmentV2) {
                        isViewPage = false
                    }
                }
                isViewPage
            }
        // In REOPEN mode the view shows unless the shared state marks it closed. In every other
        // mode it shows only once 24 hours have passed since the recorded close.
        val isReopenDisplayReady =
            if (builder.viewRepeatDisplay == DraggableInfo.REOPEN) {
                if (KZApplication.stringFWState.containsKey(builder.viewId)) {
                    val stringFloatMap = KZApplication.stringFWState
                    val floatingWindowState1 =
                        stringFloatMap[builder.viewId]
                    floatingWindowState1!!.isClosed.not()
                } else {
                    true
                }
            } else {
                isAfter24hours
            }
        visibility =
            if (isDisplayPageReady &&
                isReopenDisplayReady &&
                builder.hasEvent
            ) View.VISIBLE else View.GONE
    }

    /**
     * Runs the same close handler a user tap would, so the close is recorded the same way.
     */
    fun dismiss() {
        binding.closeImageView.performClick()
    }

    /**
     * A stored "0" means never closed or already reset, so the view may show. Once at least
     * 86,400,000 ms have passed, the getter writes 0 back to storage, so reading it has a side
     * effect. For example, a close at 1,000 and a current time of 86,401,000 return true.
     */
    private val isAfter24hours: Boolean
        get() {
            val timestamp: String = KZGameCache.User.getDraggableViewTimestamp(context)
                .optString(builder.viewId, "0")
            val result: Boolean
            if (timestamp == "0") {
                result = true
            } else {
                val currentTime = Calendar.getInstance().timeInMillis
                val timeStampLong = timestamp.toLong()
                val deltaTime = currentTime - timeStampLong
                result = deltaTime >= 24 * 60 * 60 * 1000L
                if (result) KZGameCache.User.putDraggableViewTimestamp(
                    context,
                    builder.viewId,
                    0L
                )
            }
            return result
        }

    /**
     * One enum serves four settings: LEFT/RIGHT, TOP/BOTTOM/CENTER_VERTICAL, MAIN_ONLY/ALL_PAGE
     * and REOPEN/NO_REOPEN. The setters accept any value, and the view compares only against LEFT,
     * TOP, CENTER_VERTICAL, ALL_PAGE and REOPEN.
     */
    enum class DraggableInfo {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        CENTER_VERTICAL,
        MAIN_ONLY,
        ALL_PAGE,
        REOPEN,
        NO_REOPEN,
    }

    companion object {
        /**
         * context is lateinit and set only by build, so reading it earlier throws.
         */
        class Builder {
            lateinit var context: Context
            /**
             * Key into KZApplication.stringFWState and the stored timestamps. Views sharing an id
             * share saved position and close state.
             */
            var viewId: String? = null
            var viewHorizontalPosition: DraggableInfo =
                DraggableInfo.LEFT
            var viewVerticalPosition: DraggableInfo =
                DraggableInfo.BOTTOM
            var viewRepeatDisplay: DraggableInfo =
                DraggableInfo.REOPEN
            var viewDisplayPage: DraggableInfo =
                DraggableInfo.MAIN_ONLY
            var viewDraggable = false
            /**
             * When false, repositionDraggableView always sets the view to GONE.
             */
            var hasEvent = true
            var listener: View.OnClickListener? = null
            var imageUrl = ""
            var imageRes = 0

            fun setId(id: String): Builder {
                viewId = id
                return this
            }

            fun setHorizontalPosition(viewPosition: DraggableInfo): Builder {
                viewHorizontalPosition = viewPosition
                return this
            }

            fun setVerticalPosition(viewPosition: DraggableInfo): Builder {
                viewVerticalPosition = viewPosition
                return this
            }

            fun setRepeatDisplay(viewRepeatDisplay: DraggableInfo): Builder {
                this.viewRepeatDisplay = viewRepeatDisplay
                return this
            }

            fun setDisplayPage(viewDisplayPage: DraggableInfo): Builder {
                this.viewDisplayPage = viewDisplayPage
                return this
            }

            fun setDraggable(viewDraggable: Boolean): Builder {
                this.viewDraggable = viewDraggable
                return this
            }

            fun setHasEvent_2(hasEvent: Boolean): Builder {
                this.hasEvent = hasEvent
                return this
            }

            fun setOnClickListener(listener: View.OnClickListener): Builder {
                this.listener = listener
                return this
            }

            fun setImage(imageUrl: String): Builder {
                this.imageUrl = imageUrl
                return this
            }

            /**
             * A non-zero resource takes precedence over any URL set with setImage(String).
             */
            fun setImage(imageRes: Int): Builder {
                this.imageRes = imageRes
                return this
            }

            /**
             * The returned view must be added to a parent before its posted positioning runs,
             * because that code casts parent to View.
             */
            fun build(context: Context): DraggableView {
                this.context = context
                return DraggableView(this)
            }
        }
    }
}
