package unnamed

/**
 * The onboarding image resolver that AppModule binds; written from that one use (no file of the
 * first commit has it, and no class calls a member of it).
 */
interface ImageResolver
