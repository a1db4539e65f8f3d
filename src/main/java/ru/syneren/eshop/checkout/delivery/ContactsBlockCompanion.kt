package ru.syneren.eshop.checkout.delivery
