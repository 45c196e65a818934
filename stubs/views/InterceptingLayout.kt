// Stands in for DivKit's DivViewGroup touch interception hook and its ParentScrollRestrictor: a
// layout that asks its listener before intercepting a touch; the default listener keeps the
// parents from stealing the gesture.
package views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

fun interface OnInterceptTouchEventListener {
    fun onInterceptTouchEvent(target: View, event: MotionEvent): Boolean
}

open class InterceptingLayout(context: Context) : FrameLayout(context) {
    private var interceptListener: OnInterceptTouchEventListener? = null

    fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?) {
        interceptListener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        interceptListener?.onInterceptTouchEvent(this, event) ?: super.onInterceptTouchEvent(event)
}

object DefaultInterceptTouchListener : OnInterceptTouchEventListener {
    override fun onInterceptTouchEvent(target: View, event: MotionEvent): Boolean {
        target.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
