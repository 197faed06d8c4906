/*
 * Query view whose result is a list of local files.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseQueryView;

import java.io.File;
import java.util.List;

public interface DownloadContentView extends BaseQueryView<List<File>> {
}
