/*
 * Runs receiveMessage for each sent object on a background thread of its own. sendMessage wraps
 * the object in a Message and posts it through getHandler, which starts the HandlerThread on first
 * use. That thread's looper then calls handleMessage, which passes the object on. handlerLock
 * guards the handler field across getHandler, setHandler and stopListeningForMessages.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.locks.ReentrantLock;

import androidx.annotation.VisibleForTesting;

public abstract class ImmediateMessageHandler<T> implements Handler.Callback {

    private Handler handler;
    private String threadName;
    private ReentrantLock handlerLock = new ReentrantLock();

    public ImmediateMessageHandler(String threadName) {
        this.threadName = threadName;
    }

    /**
     * Returns the handler, lazily starting a new handler thread on first use.
     */
    @VisibleForTesting
    public Handler getHandler() {
        handlerLock.lock();
        try {
            if (handler == null) {
                HandlerThread listenerHandlerThread = new HandlerThread(threadName);
                listenerHandlerThread.start();
                this.handler = new Handler(listenerHandlerThread.getLooper(), this);
            }
            return handler;
        } finally {
            handlerLock.unlock();
        }
    }

    /**
     * The cast to T is unchecked, and returning true marks every message as handled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        this.receiveMessage((T) msg.obj);
        return true;
    }

    public abstract void receiveMessage(T message);

    /**
     * Send a message. Creates a new message to send.
     *
     * @param msg the type safe message
     */
    public void sendMessage(final T msg) {
        Message message = new Message();
        message.obj = msg;

        Handler messageHandler = getHandler();
        messageHandler.sendMessage(message);
    }

    public void setHandler(Handler handler) {
        try {
            handlerLock.lock();
            this.handler = handler;
        } finally {
            handlerLock.unlock();
        }
    }

    /**
     * Quitting the looper ends the thread and drops any messages still queued. Clearing the
     * handler afterwards lets the next sendMessage start a fresh thread.
     */
    public void stopListeningForMessages() {
        try {
            handlerLock.lock();
            if (handler != null && handler.getLooper() != null) {
                handler.getLooper().quit();
            }
        } finally {
            handlerLock.unlock();
            setHandler(null);
        }
    }
}
