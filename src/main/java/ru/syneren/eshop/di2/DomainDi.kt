package ru.syneren.eshop.di2

import org.kodein.di.a0

val domainDi = a0("domain", init = BindingsModule)
