// Stand-in for the easeui chat kit: the kit's display settings.
package com.hyphenate.easeui.configs

class EaseIMConfig(val avatarConfig: EaseAvatarConfig = EaseAvatarConfig())
