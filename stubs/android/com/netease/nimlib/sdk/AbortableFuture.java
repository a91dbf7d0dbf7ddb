/* Stand-in for NetEase IM (com.netease.nimlib.sdk): an InvocationFuture that can be aborted before it is answered. */
package com.netease.nimlib.sdk;

/**
 * Lacks the SDK's abort method.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
