package payment

/** No call of the keyboard uses this API yet. */
interface PaymentMethodService
