/*
 * Runs one request as the body of a Kotlin coroutine. It captures a dispatcher, a request entry
 * and a callback, and when resumed it builds a RequestExecutor from the dispatcher's context, HTTP
 * connector, publishers, manager, config provider and storage provider, then executes it in the
 * same step.
 */
package com.braze.requests;

import com.braze.requests.framework.RequestCallback;
import com.braze.requests.framework.RequestEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RequestDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RequestDispatcher dispatcher;
    public final RequestEntry request;
    public final RequestCallback callback;

    public RequestDispatchContinuation(RequestDispatcher dispatcher, RequestEntry request, RequestCallback callback, Continuation continuation) {
        super(2, continuation);
        this.dispatcher = dispatcher;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored. The new instance copies the three captured fields and is
        // bound to the given continuation.
        return new RequestDispatchContinuation(this.dispatcher, this.request, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a fresh instance that is resumed at once with Unit.
        return ((RequestDispatchContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result carries a failure, it is rethrown here and the executor is never
        // built.
        ResultKt.throwOnFailure(result);
        RequestDispatcher requestDispatcher = this.dispatcher;
        (new RequestExecutor(request, requestDispatcher.context, requestDispatcher.httpConnector, requestDispatcher.internalPublisher, requestDispatcher.brazeManager, requestDispatcher.externalPublisher, requestDispatcher.configProvider, requestDispatcher.storageProvider, callback)).execute();
        // Nothing in the body suspends, so the coroutine finishes in this single step.
        return Unit.INSTANCE;
    }
}
