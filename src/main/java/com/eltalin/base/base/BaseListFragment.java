package com.eltalin.base.base;

/**
 * Base for list pages: a BaseFragment with its own page size, which the page may change.
 */
public abstract class BaseListFragment extends BaseFragment {

    /** Page size that this page's list requests send. */
    public int PAGE_SIZE = BaseFragment.PAGE_SIZE;
}
