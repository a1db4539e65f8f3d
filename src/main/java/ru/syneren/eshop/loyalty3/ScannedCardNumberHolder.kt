package ru.syneren.eshop.loyalty3

import h.a.b.b.w

class ScannedCardNumberHolder : w<String>()
