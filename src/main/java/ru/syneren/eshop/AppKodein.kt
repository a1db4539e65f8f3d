package ru.syneren.eshop

import org.kodein.di.Kodein

lateinit var di: Kodein
