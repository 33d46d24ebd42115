/*
 * Wraps one trigger action as a single-argument suspend lambda so it can run inside a coroutine.
 * The lambda captures the action, the trigger manager, the event that fired it and a timestamp.
 * When resumed, it passes the manager's context and internal manager, together with the event and
 * timestamp, to action.perform.
 */
package com.braze.triggers.managers;

import com.braze.triggers.actions.TriggerAction;
import com.braze.triggers.events.TriggerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TriggerEventContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final TriggerAction action;
    public final TriggerManager manager;
    public final TriggerEvent event;
    public final long timestamp;

    public TriggerEventContinuation(TriggerAction action, TriggerManager manager, TriggerEvent event, long timestamp, Continuation continuation) {
        super(1, continuation);
        this.action = action;
        this.manager = manager;
        this.event = event;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // There is no receiver argument, so only the continuation is taken, and the four captured
        // values are copied unchanged.
        return new TriggerEventContinuation(this.action, this.manager, this.event, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((TriggerEventContinuation) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumption delivered a failure, it is rethrown before the action runs.
        ResultKt.throwOnFailure(result);
        TriggerManager triggerManager = manager;
        action.perform(triggerManager.context, triggerManager.internalManager, event, timestamp);
        // The action runs to completion without suspending.
        return Unit.INSTANCE;
    }
}
