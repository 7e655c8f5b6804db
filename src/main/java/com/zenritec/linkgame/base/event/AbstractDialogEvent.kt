package com.zenritec.linkgame.base.event

/**
 * A choice made in a dialog, sent through DialogEventViewModel. eventType tells the choices of one
 * dialog apart.
 */
abstract class AbstractDialogEvent(val eventType: Int)
