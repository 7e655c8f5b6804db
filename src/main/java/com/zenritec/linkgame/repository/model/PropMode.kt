package com.zenritec.linkgame.repository.model

/**
 * type is the value stored in LGPropsBean.type; price is in coins.
 */
enum class PropMode(val type: Int, val price: Int) {

    PROP_REFRESH(1, 2),
    PROP_BOMB(2, 2),
    PROP_FIGHT(3, 2);

}
