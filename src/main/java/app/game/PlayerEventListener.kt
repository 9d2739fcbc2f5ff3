package app.game

import d2.a1_2
import d2.d1_2
import d2.p0_2
import d3.w_2

class PlayerEventListener(val owner: TimeBombPlayer) : e2.b_2 {
    override fun a(e: g2.e?) {

    }

    override fun b(q: b4.q_2?) {

    }

    override fun c(player: d1_2?, events: e2.b_2.b_3?) {

    }

    override fun d(w: w_2?) {

    }

    override fun e(a: a1_2?) {

    }

    override fun f(eventTime: e2.b_2.a_2?, w: w_2?) {

    }

    override fun g(mediaItem: p0_2?) {
        // Only a media item whose b equals "LoopMediaId" is handled; other items are ignored.
        if (mediaItem?.b == "LoopMediaId") {
            val timeBombPlayer = owner

            val exoPlayer = timeBombPlayer.exoPlayer
            exoPlayer.U()
            // 未设置循环时改为单曲循环
            if (exoPlayer.E == 0) {
                timeBombPlayer.exoPlayer?.let {
                    it.setRepeatMode(1)
                    // playing is set only when the repeat mode is switched here.
                    timeBombPlayer.playing = true
                }
            }
        }
    }

    override fun h(eventTime: e2.b_2.a_2?, i: Int, l: Long) {

    }

    // 播放状态变化
    override fun i(playbackState: Int) {
        when (playbackState) {
            4 -> {
                // 播放结束
                if (owner.paused) {
                    owner.paused = false

                    owner.listener.invoke()
                }
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }
}
