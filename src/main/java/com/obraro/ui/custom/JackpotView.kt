/*
 * Shows a 13-digit jackpot figure, one digit per text view, and makes it tick upward on the main
 * thread. The starting value comes from the current time formatted as digits and then doubled. A
 * self-reposting runnable adds a random amount every 500 ms and diffs the new digits against the
 * old ones. Only the changed views get their text replaced and a bounce animation. The loop runs
 * from construction until stopUpdateTime removes the pending callback.
 */
package com.obraro.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.obraro.obraro.databinding.IncludeJackpotViewBinding
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.pow
import timber.log.Timber

class JackpotView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
        private val binding: IncludeJackpotViewBinding = IncludeJackpotViewBinding.inflate(LayoutInflater.from(context), this, true)
        /**
         * The array order sets the digit mapping: index 0 shows the leftmost character of the
         * number and index 12 the rightmost.
         */
        private val jackpotTextViews: Array<AppCompatTextView> = arrayOf(binding.tvJackpotWord1, binding.tvJackpotWord2, binding.tvJackpotWord3, binding.tvJackpotWord4, binding.tvJackpotWord5, binding.tvJackpotWord6, binding.tvJackpotWord7, binding.tvJackpotWord8, binding.tvJackpotWord9, binding.tvJackpotWord10, binding.tvJackpotWord11, binding.tvJackpotWord12, binding.tvJackpotWord13)
        private val timerHandler = Handler(Looper.getMainLooper())
        /**
         * The init block below reads this value, so it must stay declared above init: property
         * initializers and init blocks run in source order. If the digits cannot be parsed, the
         * result is 0.
         */
        private var jackpotPrice = getJackpotTimestamp() * 2
        private var oldJackpotPrice: Long = jackpotPrice
        private var updater: Runnable? = null

        private fun getJackpotTimestamp(): Long {
            var timestamp = 0L
            try {
                val ts = Timestamp(System.currentTimeMillis())
                // The pattern has 13 letters, so the formatted text is 13 digits, matching the 13
                // text views.
                val tsTemp: String = SimpleDateFormat("yyyyMMddHHSSS", Locale.getDefault()).format(ts)
                val tempStr: String = tsTemp.replace(":".toRegex(), "")
                timestamp = tempStr.toLong()
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
            return timestamp
        }

        init {
            setupJackpotView()
            updater = Runnable {
                // Math.random() lies in [0, 1), so scaling by 101 and truncating gives a whole
                // number from 0 to 100 inclusive.
                val randomNum: Long = (Math.random() * (100 - 0 + 1) + 0).toLong()
                // A zero price, the parse-failure result, is never incremented, but the loop still
                // reschedules itself.
                if (jackpotPrice != 0L) {
                    jackpotPrice += randomNum
                    // The diff must run before oldJackpotPrice is overwritten, since it compares
                    // against the previous tick.
                    doBounceAnimation(isChanged(jackpotPrice.toString(), oldJackpotPrice.toString()))
                    oldJackpotPrice = jackpotPrice
                }
                timerHandler.postDelayed(updater!!, 500)
            }
            timerHandler.post(updater!!)
        }

        private fun setupJackpotView() {
            oldJackpotPrice = jackpotPrice
            val currentTarget: String = jackpotPrice.toString()
            // This reads exactly characters 0 to 12, so the price string needs at least 13
            // characters.
            for (i in 0..12) {
                jackpotTextViews[i].text = currentTarget.substring(i, i + 1)
            }
        }


        private fun doBounceAnimation(changedViews: HashMap<View, String>) {
            for ((key, value) in changedViews) {
                // This is a quadratic ease-out curve: t = 0.5 maps to 1 - 0.25 = 0.75, so most of
                // the motion happens early.
                val interpolator = Interpolator { t ->
                    return@Interpolator (1 - (1 - t).toDouble().pow(2.0)).toFloat()
                }

                // The view jumps 50 px up, overshoots 25 px down, then settles at rest over the
                // 400 ms duration. The text is swapped before the animation starts.
                val animator = ObjectAnimator.ofFloat(key, "translationY", -50f, 25f, 0f)
                (key as TextView).text = value
                animator.interpolator = interpolator
                animator.duration = 400
                animator.repeatCount = 0
                animator.start()
            }
        }

        /**
         * Example: old digits ending "199" and new digits ending "205" differ in the last three
         * positions. Those three views map to "2", "0" and "5", and every other view is left out.
         */
        private fun isChanged(newNum: String, oldNum: String): HashMap<View, String> {
            // Split each number into its single digits
            val newNumArr: Array<String> = newNum.split("(?<=.)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val oldNumArr: Array<String> = oldNum.split("(?<=.)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val changedViews = HashMap<View, String>()
            // The loop runs over the new digits, so the old string must have at least as many
            // characters, or indexing fails.
            for (i in newNumArr.indices) {
                if (oldNumArr[i] != newNumArr[i]) changedViews[jackpotTextViews[i]] = newNumArr[i]
            }
            return changedViews
        }

        /**
         * The runnable reposts itself forever on the main looper, so this must be called to end
         * the ticking.
         */
        fun stopUpdateTime() {
            updater?.let { timerHandler.removeCallbacks(it) }
        }
    }
