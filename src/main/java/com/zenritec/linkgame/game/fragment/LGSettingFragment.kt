/*
 * Lets the player set background music and sound effect volume with two seek bars and close the
 * dialog with a finish button. Each bar starts from its player's current volume, scaled from the 0
 * to 1 range up to 0 to 100. Every later progress change, whether from the user or from code, is
 * scaled back down and written to that player at once. Unlike the game-failed and pause dialogs,
 * it keeps the base class default for enableCancel.
 */
package com.zenritec.linkgame.game.fragment

import android.util.Log
import android.view.Gravity
import android.widget.SeekBar
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.base.fragment.BaseVBDialogFragment
import com.zenritec.linkgame.databinding.LgLayoutFragmentSettingBinding
import com.zenritec.linkgame.sound.BackgroundMusicManager
import com.zenritec.linkgame.sound.SoundPlayUtil

/**
 * 游戏设置界面
 */
class LGSettingFragment : BaseVBDialogFragment<LgLayoutFragmentSettingBinding>() {

    override fun initView() {
        binding.run {
            val musicProgress = BackgroundMusicManager.getInstance().backgroundVolume * 100f
            // Float to Int truncates: a volume of 0.555 gives 55.5 and then progress 55.
            seekBarMusic.progress = musicProgress.toInt()
            // Progress is set before the listener is attached, so the starting value is not
            // written back to the player.
            seekBarMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("Constant", "当前进度：$progress")
                    // Progress 37 becomes 0.37; dividing by 100.0 avoids integer division, which
                    // would turn anything below 100 into 0.
                    BackgroundMusicManager.getInstance().setBackgroundVolume((progress / 100.0).toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            val effectProgress: Float = SoundPlayUtil.getInstance().getVoice() * 100f
            Log.d("Constant", "音效进度:$effectProgress")
            // Same truncation as the music bar: an effect volume of 0.5 becomes progress 50.
            seekBarEffect.progress = effectProgress.toInt()
            seekBarEffect.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("Constant", "当前进度：$progress")
                    SoundPlayUtil.getInstance().setVoice((progress / 100.0).toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            settingFinish.debounceClick {
                dismiss()
            }
        }
    }

    override fun initData() {}

    override fun getGravity() = Gravity.CENTER

    override fun cancelOnTouchOutside() = false
}
