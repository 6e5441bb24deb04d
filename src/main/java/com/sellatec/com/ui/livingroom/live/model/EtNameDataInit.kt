/*
 * Each call builds a new ObservableField whose get() returns null until set.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.databinding.ObservableField

object EtNameDataInit : () -> ObservableField<Any> {
    override fun invoke(): ObservableField<Any> = ObservableField()
}
