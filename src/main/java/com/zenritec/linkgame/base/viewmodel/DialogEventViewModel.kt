package com.zenritec.linkgame.base.viewmodel

import androidx.lifecycle.ViewModel
import com.zenritec.linkgame.base.event.AbstractDialogEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shared by an activity and the dialogs it shows (both get it from the activity's store), so
 * dialog choices reach the activity's observer.
 */
class DialogEventViewModel : ViewModel() {

    // The buffer lets tryEmit succeed from a click without suspending; only past 64 unread events
    // is the oldest dropped.
    private val _eventFlow = MutableSharedFlow<AbstractDialogEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventFlow: Flow<AbstractDialogEvent> = _eventFlow.asSharedFlow()

    fun sendEvent(event: AbstractDialogEvent) {
        _eventFlow.tryEmit(event)
    }
}
