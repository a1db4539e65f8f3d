package ru.syneren.eshop.favorites.switchmaps

import app.model.WorkTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.seconds

// a shop's work times are seconds of the day (as ShopMapperKt reads them)
fun WorkTime.toTimeSpanRange() =
    TimeSpanRange(begin.seconds, end.seconds)
