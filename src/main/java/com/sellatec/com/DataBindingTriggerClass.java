package com.sellatec.com;

import androidx.databinding.BindingBuildInfo;

/**
 * Databinding的触发器类
 */
@BindingBuildInfo
public class DataBindingTriggerClass {}
