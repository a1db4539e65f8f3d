package ru.syneren.eshop

interface OrderCreationStep
