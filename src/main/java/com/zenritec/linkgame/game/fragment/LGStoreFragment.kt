package com.zenritec.linkgame.game.fragment

import android.view.Gravity
import android.widget.Toast
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.base.fragment.BaseVBDialogFragment
import com.zenritec.linkgame.databinding.LgLayoutFragmentStoreBinding
import com.zenritec.linkgame.game.activity.LGAdConfirmActivity
import com.zenritec.linkgame.repository.db.LGDatabaseManager
import com.zenritec.linkgame.repository.model.PropMode

/**
 * 商店界面：用金币购买道具，或看激励视频领取道具
 */
class LGStoreFragment : BaseVBDialogFragment<LgLayoutFragmentStoreBinding>() {

    override fun initView() {
        binding.run {
            listOf(
                Triple(PropMode.PROP_REFRESH, storeRefreshMoney, storeRefreshAd),
                Triple(PropMode.PROP_BOMB, storeBombMoney, storeBombAd),
                Triple(PropMode.PROP_FIGHT, storeFightMoney, storeFightAd)
            ).forEach { (mode, money, ad) ->
                money.text = mode.price.toString()
                money.debounceClick { buy(mode) }
                // Started from the activity, so the result (and the reward) reaches the activity.
                ad.debounceClick { LGAdConfirmActivity.startForActivityResult(requireActivity(), mode) }
            }
            storeDelete.debounceClick {
                dismiss()
            }
        }
    }

    override fun initData() = refresh()

    override fun getGravity() = Gravity.CENTER

    /**
     * Re-reads coins and prop counts; the main screen calls it after a reward video added a prop.
     */
    fun refresh() {
        // No view (not shown yet or already closed): nothing to show.
        if (view == null) {
            return
        }
        binding.storeUserMoney.text = (LGDatabaseManager.getPlayer().firstOrNull()?.coin ?: 0).toString()
        binding.run { listOf(PropMode.PROP_REFRESH to propRefresh, PropMode.PROP_BOMB to propBomb, PropMode.PROP_FIGHT to propFight) }
            .forEach { (mode, item) -> item.setCount(LGDatabaseManager.getPropNum(mode.type)) }
    }

    /**
     * With too few coins nothing is saved.
     */
    private fun buy(mode: PropMode) {
        val player = LGDatabaseManager.getPlayer().firstOrNull() ?: return
        val coin = player.coin ?: 0
        if (coin < mode.price) {
            Toast.makeText(requireContext(), "金币不足", Toast.LENGTH_SHORT).show()
            return
        }
        player.coin = coin - mode.price
        LGDatabaseManager.updatePlayer(player)
        LGDatabaseManager.updateProps(mode.type, LGDatabaseManager.getPropNum(mode.type) + 1)
        refresh()
    }
}
