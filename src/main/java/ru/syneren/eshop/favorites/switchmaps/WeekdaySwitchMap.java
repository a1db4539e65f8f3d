/*
 * Maps every DayOfWeek constant to a case number, filled once on class initialisation and read by
 * indexing with the constant's ordinal.
 */
package ru.syneren.eshop.favorites.switchmaps;

import com.soywiz.klock.DayOfWeek;

public abstract class WeekdaySwitchMap {
    public static final int[] $SwitchMap$com$soywiz$klock$DayOfWeek = new int[DayOfWeek.values().length];

    static {
        // Numbers run from Monday 1 to Sunday 7 by the order of these assignments, not by the
        // enum's own ordinals, so reordering the enum leaves them unchanged.
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Monday.ordinal()] = 1;
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Tuesday.ordinal()] = 2;
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Wednesday.ordinal()] = 3;
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Thursday.ordinal()] = 4;
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Friday.ordinal()] = 5;
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Saturday.ordinal()] = 6;
        $SwitchMap$com$soywiz$klock$DayOfWeek[DayOfWeek.Sunday.ordinal()] = 7;
    }
}
