package ru.syneren.eshop.favorites.switchmaps

import app.model.WorkTime
import com.soywiz.klock.TimeSpan

fun WorkTime.toTimeSpanRange() =
    TimeSpanRange(TimeSpan.fromMilliseconds(begin), TimeSpan.fromMilliseconds(end))
