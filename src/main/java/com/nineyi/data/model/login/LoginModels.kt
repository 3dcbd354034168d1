package com.nineyi.data.model.login

/** Whether the shop lets members log in with Facebook and LINE. */
class LoginButtonVisibilityData(val isEnableFaceBookLogin: Boolean, val isEnableLineLogin: Boolean)

/** The shop's third-party login: the button's text and the login page. */
class ThirdPartyAuthInfoRoot(val ReturnCode: String, val data: ThirdPartyAuthInfo)

class ThirdPartyAuthInfo(val thirdPartyBtnContent: String, val url: String)

/** What a phone number is to the shop: a member to log in, one to register, or one to verify first. */
class PhoneStatus(val ReturnCode: String, val Status: String, val MemberId: Int, val Token: String, val VerifyType: Int, val Message: String?)

/** The answer to a login. */
class LoginReply(val ReturnCode: String, val Message: String?, val FullName: String?, val Auth: String?, val Email: String? = null, val TypeDef: String? = null)

/** A social token's member: registered or not. */
class SocialRegisterStatus(val ReturnCode: String, val IsRegistered: Boolean)

class LineChannel(val ChannelId: String)
