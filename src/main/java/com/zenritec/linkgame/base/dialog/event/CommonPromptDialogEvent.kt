package com.zenritec.linkgame.base.dialog.event

import com.zenritec.linkgame.base.event.AbstractDialogEvent

/**
 * eventType: 0 left button, 1 right button, 2 single button. sceneId is the one given to
 * CommonPromptDialog.Builder, so the activity knows which prompt was answered.
 */
class CommonPromptDialogEvent(eventType: Int, val sceneId: Int) : AbstractDialogEvent(eventType)
