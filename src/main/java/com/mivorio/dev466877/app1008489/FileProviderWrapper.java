/*
 * Subclasses the support FileProvider without changes, inheriting all its behavior.
 */
package com.mivorio.dev466877.app1008489;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}
