/*
 * Callback contract that receives the game's time value as a Float whenever it changes.
 */
package com.zenritec.linkgame.api

interface ILinkGame {

    fun onTimeChanged(time: Float)
}
