package ru.syneren.eshop.favorites.switchmaps

import app.model.WorkTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds

fun WorkTime.toTimeSpanRange() =
    TimeSpanRange(begin.milliseconds, end.milliseconds)
