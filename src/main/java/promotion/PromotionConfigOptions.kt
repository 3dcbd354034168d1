package promotion

/** The source of the app-wide settings kind of ProviderFactory. */
class PromotionConfigOptions
