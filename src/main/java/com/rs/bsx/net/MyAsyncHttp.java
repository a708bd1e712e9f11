/*
 * Sends GET requests through one AsyncHttpClient shared by the whole process. For each request it
 * registers an idle handler on the calling thread's message queue, which holds the response
 * handler until the request has finished. get therefore needs a thread with a Looper, such as the
 * main thread.
 */
package com.rs.bsx.net;

import android.os.Looper;
import android.os.MessageQueue;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

/**
 * 共用的异步网络请求
 */
public class MyAsyncHttp {
	private static final AsyncHttpClient client=new AsyncHttpClient();
	public static void get(String url, RequestParams params, final AsyncHttpResponseHandler handler){
		final RequestHandle request=client.get(url, params, handler);
		// The library holds the handler only weakly while its answer waits in this thread's queue,
		// so it is kept here until the request is done and the queue has handled the answer.
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler(){
			private final AsyncHttpResponseHandler keep=handler;
			@Override
			public boolean queueIdle() {
				// Returning true keeps this idle handler registered, so it is asked again at the
				// next idle pass. Returning false, once the request is finished, removes it and
				// releases the handler.
				return !request.isFinished();
			}});
	}
}
