/*
 * Binds a list of sound items to cards whose look follows each item's status string. A playing or
 * looping item shows a repeating Lottie wave, a rotating light and a scaling icon, a pending item
 * shows a countdown, and a reset item clears all of these. Each new holder gets a long-press
 * listener and a touch listener that fires onSoundLongClick on every release or cancel. Each bind
 * also swaps in an attach-state listener, kept in the item view's tag, that restarts or clears the
 * icon animations when the view is attached to the window again.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.airbnb.lottie.LottieDrawable
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemFunnySoundBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import listener.SoundLongClickListener
import model.SoundItem
import app.game.AppHelper

class FunnySoundAdapter : BaseAdapter<SoundItem, FunnySoundAdapter.ViewHolder>() {

    /**
     * Called on each ACTION_UP or ACTION_CANCEL that reaches an item, whether or not a long press
     * happened. It takes no arguments, so a listener cannot tell which item was released.
     */
    var onSoundLongClick: (() -> Unit)? = null
    /**
     * Callback with a position, the item and its holder. This class never calls it itself.
     */
    var onSoundClick: ((Int, SoundItem, ViewHolder) -> Unit)? = null


    class ViewHolder(binding: ViewBinding) : BaseAdapter.BaseViewHolder<SoundItem, ItemFunnySoundBinding>(binding) {
        override fun bind(data: SoundItem) {
            // Icons are loaded through the application context
            val app = PrankApplication.instance
            // Because the request is tied to the application rather than to the screen, it is not
            // cancelled with the screen. skipMemoryCache(false) keeps the memory cache on, and
            // DATA stores only the unmodified source on disk, so centerCrop is reapplied when
            // loading from disk.
            Glide.with(app).load(data.icon).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()
                .into(binding.ivSound)
            binding.tvSound.text = context.resources.getString(data.nameRes)
            // A TextView runs a marquee only while selected, so long names can scroll when the
            // layout uses marquee ellipsizing.
            binding.tvSound.isSelected = true
            // The top spacer is chosen here by sound name, while onPayloadChanged chooses the same
            // spacer by position 0 to 2.
            if (data.nameRes == R.string.fart_1 || data.nameRes == R.string.fart_2 || data.nameRes == R.string.air_horn_1) {
                binding.spaceItemTop.visibility = View.VISIBLE
            } else {
                binding.spaceItemTop.visibility = View.GONE
            }
            // A status other than these four matches no branch, so a recycled view keeps whatever
            // state the item it last showed left behind.
            when (data.status) {
                "loop" -> {
                    // Loop differs from play only in also showing ivSoundLoop. Both hide the
                    // countdown and set an endless repeatCount before playAnimation.
                    binding.run {
                        lvSound.visibility = View.VISIBLE
                        viewBg.setBackgroundResource(R.drawable.pic_sound_play_bg)
                        lvSound.setAnimation("sound_play/sound_play.json")
                        lvSound.imageAssetsFolder = "sound_play/images/"
                        lvSound.repeatCount = LottieDrawable.INFINITE
                        lvSound.playAnimation()
                        ivSoundLoop.visibility = View.VISIBLE
                        ivSoundPlayLight.visibility = View.VISIBLE
                        soundTimeGroup.visibility = View.GONE
                        AppHelper.getRotateAnimation().interpolator = LinearInterpolator()
                        ivSoundPlayLight.startAnimation(AppHelper.getRotateAnimation())
                        AppHelper.getScaleAnimation().interpolator = LinearInterpolator()
                        ivSound.startAnimation(AppHelper.getScaleAnimation())
                    }
                }
                "play" -> {
                    binding.run {
                        viewBg.setBackgroundResource(R.drawable.pic_sound_play_bg)
                        lvSound.visibility = View.VISIBLE
                        lvSound.setAnimation("sound_play/sound_play.json")
                        lvSound.imageAssetsFolder = "sound_play/images/"
                        lvSound.repeatCount = LottieDrawable.INFINITE
                        lvSound.playAnimation()
                        ivSoundLoop.visibility = View.GONE
                        soundTimeGroup.visibility = View.GONE
                        ivSoundPlayLight.visibility = View.VISIBLE
                        AppHelper.getRotateAnimation().interpolator = LinearInterpolator()
                        ivSoundPlayLight.startAnimation(AppHelper.getRotateAnimation())
                        AppHelper.getScaleAnimation().interpolator = LinearInterpolator()
                        ivSound.startAnimation(AppHelper.getScaleAnimation())
                    }
                }
                "play after" -> {
                    // The countdown replaces the Lottie wave. Both view animations are cleared
                    // because a recycled holder may still be running them from a playing item.
                    binding.run {
                        viewBg.setBackgroundResource(R.drawable.pic_sound_unplay_bg)
                        lvSound.visibility = View.GONE
                        soundTimeGroup.visibility = View.VISIBLE
                        // Shows the seconds left before the sound plays, formatted by
                        // AppHelper.toTimeFrom.
                        tvSoundTime.text = AppHelper.toTimeFrom(data.playAfter)
                        ivSoundPlayLight.visibility = View.GONE
                        ivSoundLoop.visibility = View.GONE
                        ivSound.clearAnimation()
                        ivSoundPlayLight.clearAnimation()
                    }
                }
                "reset" -> {
                    // Reset hides every play element and stops both animations, leaving only the
                    // unplayed background, the icon and the name.
                    binding.run {
                        viewBg.setBackgroundResource(R.drawable.pic_sound_unplay_bg)
                        lvSound.visibility = View.GONE
                        ivSoundLoop.visibility = View.GONE
                        soundTimeGroup.visibility = View.GONE
                        ivSoundPlayLight.visibility = View.GONE
                        ivSound.clearAnimation()
                        ivSoundPlayLight.clearAnimation()
                    }
                }
            }
        }

        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemFunnySoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        holder.itemView.setOnLongClickListener(SoundLongClickListener(holder, this))
        // Returning false leaves the event unconsumed, so long-click and click detection still
        // receive it. As a result, onSoundLongClick also runs after short taps.
        holder.itemView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                onSoundLongClick?.invoke()
            }
            return@setOnTouchListener false
        }
        return holder
    }

    /**
     * With payloads present, this falls back to the full two-argument bind, which reinstalls the
     * attach listener and rebinds everything. An empty list goes to the base class's payload-aware
     * overload.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            super.onBindViewHolder(holder, position)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag holds the listener from this holder's previous bind. Removing it first keeps one
        // listener per view; otherwise a recycled view would collect listeners for older
        // positions.
        if (holder.itemView.tag != null) {
            holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener)
        }
        // Restarts or clears the playing animations whenever the item view is reattached
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // position is captured when the view is bound, so it is the position as of the
                // last bind. If getItem returns null, status is null, Kotlin's nullable equals
                // gives false, and the animations are cleared.
                val isPlay = getItem(position)?.status.equals("play") || getItem(position)?.status.equals("loop")
                if (isPlay) {
                    AppHelper.getRotateAnimation().interpolator = LinearInterpolator()
                    holder.binding.ivSoundPlayLight.startAnimation(AppHelper.getRotateAnimation())
                    AppHelper.getScaleAnimation().interpolator = LinearInterpolator()
                    holder.binding.ivSound.startAnimation(AppHelper.getScaleAnimation())
                } else {
                    holder.binding.ivSoundPlayLight.clearAnimation()
                    holder.binding.ivSound.clearAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }
        holder.itemView.addOnAttachStateChangeListener(listener)
        holder.itemView.tag = listener
        super.onBindViewHolder(holder, position)
    }

    override fun onItemSelectedChanged(position: Int, selected: Boolean) {
        super.onItemSelectedChanged(position, selected)
    }

    override fun onPayloadChanged(holder: ViewHolder, position: Int, payload: String, bundle: Bundle): Boolean {
        // Here the spacer follows position, unlike bind, which uses the sound name.
        if (position == 0 || position == 1 || position == 2) {
            holder.binding.spaceItemTop.visibility = View.VISIBLE
        } else {
            holder.binding.spaceItemTop.visibility = View.GONE
        }
        return super.onPayloadChanged(holder, position, payload, bundle)
    }
}
