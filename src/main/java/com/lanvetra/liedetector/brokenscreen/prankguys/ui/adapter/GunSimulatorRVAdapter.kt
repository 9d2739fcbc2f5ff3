/*
 * Shows a list of guns, each card holding the gun image, its name, an ammo count and an icon
 * marking that count as bombs or bullets. Clicks go through a GunClickListener built from the
 * adapter and the holder, set again on every bind. onGunClick is a public position callback that
 * this class never calls itself.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemGunSimulatorBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import model.GunItem
import listener.GunClickListener

class GunSimulatorRVAdapter : BaseAdapter<GunItem, GunSimulatorRVAdapter.ViewHolder>() {
    class ViewHolder(binding: ViewBinding) : BaseAdapter.BaseViewHolder<GunItem, ItemGunSimulatorBinding>(binding) {
        override fun bind(data: GunItem) {
            // Only BOMB gets the bomb icon; every other type shows the bullet icon.
            if (data.type == GunItem.GunType.BOMB) {
                binding.ivBullet.setImageResource(R.drawable.icon_gun_list_bomb_count)
            } else {
                binding.ivBullet.setImageResource(R.drawable.icon_gun_list_bullet_count)
            }
            // dontAnimate skips Glide's transition, so a recycled card does not fade from the
            // previous gun. AUTOMATIC lets Glide decide what to keep on disk.
            Glide.with(context).load(data.image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().into(binding.ivGun)
            binding.tvBulletCount.text = data.count.toString()
            binding.tvGunName.text = data.name
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemGunSimulatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A view keeps a single click listener, so each bind replaces the one from this holder's
        // earlier binds.
        holder.itemView.setOnClickListener(GunClickListener(this, holder))
    }

    var onGunClick: ((Int) -> Unit)? = null
}
