package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Stand-in for Matisse's GlideEngine (nothing to load: the system picker shows the thumbnails). */
public class GlideEngine implements ImageEngine {
}
