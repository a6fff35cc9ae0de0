package com.eltalin.base.network.base;

import java.io.Serializable;

/**
 * Base of the reply beans that travel in bundles.
 */
public class BaseBean implements Serializable {
}
