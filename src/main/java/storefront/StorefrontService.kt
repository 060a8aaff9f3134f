package storefront

/** No call of the keyboard uses this API yet. */
interface StorefrontService
