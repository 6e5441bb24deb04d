package com.sellatec.com.ui.mine.event;

//Mine页面Fragment刷新event
public class FragmentMineRefresh {
}
