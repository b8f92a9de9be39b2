// Stand-in for the Facebook SDK's share callback type: the stand-in share calls none of its
// methods, so it has none.
package com.facebook;

/**
 * The SDK's interface is generic, with onSuccess, onCancel and onError; this has neither.
 */
public interface FacebookCallback {
}
