/*
 * Resolves the app's UI text and a set of drawable resource ids for one language, chosen once when
 * the object is built from the stored "LANGUAGE" setting. The constructor fills the public fields
 * from one of two branches, "0" for Chinese and "1" for English, and callers then read the fields
 * directly. Because the choice is made only at construction, a language switch is seen only by
 * instances created afterwards. Any stored value other than these two leaves every String field
 * null and every int field 0.
 */
package com.garnetix.server;

import android.content.Context;

import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

public class LanguageConversion {
	/**
	 * Kept only for the comparisons in the constructor; nothing else in the class reads it.
	 */
	private String language;
	public String Square;//广场
	public String News;//条新的消息
	public String Reply;//回复
	public String Edit;//发消息
	public String Confirm;//确定
	public String Saysomething;//想说点什么
	public String Finish;//完成
	public String Cancel;//取消
	public String Citylist;//发私信
	public String PersonalCenter;//个人中心
	/**
	 * Cancellation is the short logout label, while Exit holds the full confirmation question; the
	 * two fields have different roles.
	 */
	public String Cancellation;//注销
	public String HeadPortrait;//头像
	public String Nickname;//昵称
	public String Gender;//性别
	public String Male;//男
	public String Female;//女
	public String Home;//所在地
	public String Signature;//个人签名
	public String Footprint;//足迹
	public String Exit;//你确定要退出吗？
	public String NicknameDes;//好的名字更容易让人记得
	public String SignatureDes;//个性的签名能让人对你加深印象
	public String reposition;//你已经定位，确定要重新定位吗？
	public String position;//正在定位
	public String New;//新消息
	public String AllNews;//全部消息
	public String Send;//发送
	public String Overview;//城市概况
	public String ChoosePhoto;//选择照片
	public String Photograph;//拍照
	public String Delete;//删除
	public String DeleteSuccess;//删除成功
	public String DeleteFalse;//删除失败
	public String ImproveInformation;//请先完善个人信息！
	public String OnlyPhotos;//您只能选5张图片
	public String NetworkFailure;//网络连接失败!
	public String Uploading;//正在上传图片...
	public String Comments;//评论
	public String InEXPO;//走进世博
	public String RememberPassword;//记住密码
	public String ForgotPassword;//忘记密码?
	public String Mobile;//手机号  
    public String Password;//密码    
    public String ConfirmPassword;//确认密码
    public String VerificationCode;//验证码
    public String GetVerification;//获取验证码
    public String ServiceAgreement;//用户许可及服务协议
    public String RetrievePassword;//找回密码
    public String NewPassword;//新密码
    public String ConfirmNewPassword;//确认新密码
    public String Share;//分享到
    public String PositioningFailure;//定位失败!
    public String Sharefailure;//分享失败!
    public String ShareCancel;//取消分享!
    public String ShareSuccess;//分享成功!
    public String NothingShare;//没有资讯可分享!
    public String Weibodoesnot;//微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。
    public String Authorizationfailure;//授权失败
    public String AuthorizationCancel;//授权取消 
    public String AuthorizationSuccess;//授权成功
    public String LoginSuccess;//登陆成功！
    public String LoginFailure;//登录失败！
    public String LoginAbnormal;//登陆异常！
    public String ApproveaGreement;//是否同意用户许可及服务协议?
    public String UserEmpty;//用户名、密码、验证码不能为空！
    public String passwordnNotSame;//两次输入的密码不一样！请重新输入！
    public String EnterNumber;//请填写手机号
    public String NamePasswordEmpty;//用户名或密码不能为空！
    public String EnterCorrectNumber;//请输入正确的手机号！
    public String AgreementTitle;//世界旅游城市联合会APP用户协议
    /**
     * The int fields from here on hold R.drawable ids rather than text, picked per language, and
     * stay 0 when neither branch runs.
     */
    public int specialDetail;//专题广场详情
    public int shareButton;//分享cancel按钮图片
    public int login_bg;//登陆界面登陆按钮背景
    public int register_bg;//登陆界面注册按钮背景
    public int confirm_bg;//修改昵称签名界面确定按钮背景
    public int cancel_bg;//修改昵称签名界面取消按钮背景
    public String changepwd;//更改密码
    public String oldpwd;//旧密码
    /**
     * Reload and Nonet are drawable ids, not strings, even though they sit among the text fields.
     */
    public int Reload;//重新加载No net 界面
    public int Nonet;//重新加载No internet界面
    public String allpwdnull;//旧密码、新密码、确认新密码不能为空！
    public String sendnull;//发送内容不能为空！
    public String Submitfail;//提交失败!
    public String Registrationfailed;//注册失败！
    public String Sendfailed;//发送失败!
    public String Commentfailed;//评论失败！
    public String GetVerificationfail;//获取验证码失败！
    public String Resetpasswordfailed;//密码重置失败！
    public String Submitfailed;//提交信息失败！
    public String Changepwdfailed;//密码修改失败！
    public String storming;//重新获取
    public String time;//秒
    public String LoginPwdErro;//密码错误
    public String userexists;//用户信息已存在
    
    /**
     * The context is used only for the settings lookup and is not stored.
     */
    public LanguageConversion(Context context) {
    	// The comparisons below call equals on the literal, so a null setting does not throw and
    	// simply matches neither branch.
    	language = SPFutil.getConfigure("LANGUAGE", context);
    	// The Chinese values of Edit, Confirm, HeadPortrait and AuthorizationCancel end in a
    	// space, while the English ones do not, which matters for any length or equality check on
    	// these strings.
    	if("0".equals(language)){//中文
    		Square = "广场";
    		News = "条新的消息";
    		Reply = "回复";
    		Edit = "发消息 ";
    		Confirm = "确定 ";
    		Saysomething = "想说点什么…";
    		Finish = "完成";
    		Cancel = "取消";
    		Citylist = "发私信";
    		PersonalCenter = "个人中心";
    		Cancellation = "注销";
    		HeadPortrait = "头像 ";
    		Nickname = "昵称";
    		Gender = "性别";
    		Male = "男";    		
    		Female = "女";
    		Home = "所在地";
    		Signature = "个人签名";
    		Footprint = "足迹";
    		// The Chinese text here uses an ASCII "?", while the English Exit and reposition
    		// values use a full-width "？".
    		Exit = "你确定要退出吗?";
    		NicknameDes = "好的名字更容易让人记得。";  
            SignatureDes = "个性的签名能让人对你加深印象。"; 
            reposition = "你已经定位，确定要重新定位吗?";
            position =  "正在定位...";
            New = "新消息";
            AllNews ="全部消息" ;
            Send = "发送";
            Overview = "城市概况";
            ChoosePhoto =  "选择照片";
            Photograph ="拍照"; 
            Delete = "删除";
            DeleteSuccess = "删除成功";
            DeleteFalse =  "删除失败";
            ImproveInformation = "请先完善个人信息！";
            // The count 5 is written into the text in both branches, so showing a different count
            // means editing both strings.
            OnlyPhotos =  "您只能选5张图片";
            NetworkFailure = "网络连接失败!";
            Uploading = "正在上传图片...";
            Comments = "评论";
            InEXPO = "走进世博";
            RememberPassword = "记住密码";
            ForgotPassword = "忘记密码？";
            Mobile = "手机号";
            Password = "密码";
            ConfirmPassword = "确认密码";
            VerificationCode = "验证码";
            GetVerification = "获取验证码"; 
            ServiceAgreement = "用户许可及服务协议";
            RetrievePassword = "找回密码";
            NewPassword = "新密码";
            ConfirmNewPassword = "确认新密码";
            Share = "分享到";
            PositioningFailure = "定位失败!";
            Sharefailure = "分享失败!";
            ShareCancel = "取消分享!";
            ShareSuccess = "分享成功!";
            NothingShare = "没有资讯可分享!";
            Weibodoesnot = "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。";
            Authorizationfailure = "授权失败";
            AuthorizationCancel = "授权取消 ";
            AuthorizationSuccess = "授权成功";
            LoginSuccess = "登陆成功！";
            LoginFailure = "登录失败！";
            LoginAbnormal = "登陆异常！";
            ApproveaGreement = "是否同意用户许可及服务协议?"; 
            UserEmpty = "用户名、密码、验证码不能为空！";
            passwordnNotSame = "两次输入的密码不一样！请重新输入！";
            EnterNumber = "请填写手机号";
            NamePasswordEmpty = "用户名或密码不能为空！";
            EnterCorrectNumber = "请输入正确的手机号！";
            AgreementTitle = "世界旅游城市联合会APP用户协议";
            // Each image field gets a drawable for this language; the English branch points at the
            // e-prefixed variants, so a new image field needs a drawable in both branches.
            specialDetail = R.drawable.chak2x;
            shareButton = R.drawable.quxiao2x;
            login_bg = R.drawable.buttonlogin_bg;
            register_bg = R.drawable.buttonregis_bg;
            confirm_bg = R.drawable.button_ok_bg;
            cancel_bg = R.drawable.button_cancel_bg;
            changepwd = "更改密码";
            oldpwd = "旧密码";
            Reload = R.drawable.reload;
            Nonet = R.drawable.nonet;
            allpwdnull = "旧密码、新密码、确认新密码不能为空！";
            sendnull = "发送内容不能为空！";
            Submitfail = "提交失败!";
            Registrationfailed = "注册失败！";
            Sendfailed = "发送失败!";
            Commentfailed = "评论失败！";
            GetVerificationfail = "获取验证码失败！";
            Resetpasswordfailed = "密码重置失败！";
            Submitfailed = "提交信息失败！";
            Changepwdfailed = "密码修改失败！";
            storming = "重新获取";
            // time is the seconds unit for this language, "秒" here and "s" in the English branch.
            time = "秒";
            LoginPwdErro = "密码错误";
            userexists = "用户信息已存在";
            
    	}else if("1".equals(language)){//英语
    		Square = "Square";
    		News = "News";
    		Reply = "Reply";
    		Edit = "Edit";
    		Confirm = "Confirm";
    		Saysomething = "Say Something";
    		Finish = "Finish";
    		Cancel = "Cancel";
    		Citylist = "Send Message";
    		PersonalCenter = "Personal Center";
    		// Cancellation gets the one-word "Exit" here, distinct from the Exit field's question
    		// text.
    		Cancellation = "Exit";
    		HeadPortrait = "Head Portrait";
    		Nickname = "Nickname";
    		Gender = "Gender";
    		Male = "Male";    		
    		Female = "Female";
    		Home = "Home";
    		Signature = "Signature";
    		Footprint = "Footprint";
    		Exit = "Do you want to exit？";
    		NicknameDes = "A good name is more easy to remember";  
            SignatureDes = "Individuality signature can deepen the impression on you"; 
            reposition = "Do you want to position？";
            position =  "Locating...";
            New = "New";
            AllNews ="All News" ;
            Send = "Send";
            Overview = "Overview";
            ChoosePhoto =  "Choose Photo";
            Photograph ="Photograph"; 
            Delete = "Delete";
            DeleteSuccess = "Deleted Successfully";
            DeleteFalse =  "Deleted Failed";
            ImproveInformation = "Improve the personal information";
            OnlyPhotos =  "Only choose 5 photos";
            NetworkFailure = "Network connection failure!";
            Uploading = "Uploading...";
            Comments = "Comments";
            InEXPO = "In the EXPO";
            RememberPassword = "Remember Password";
            ForgotPassword = "Forgot Password?";
            Mobile = "Mobile";
            Password = "Password";
            ConfirmPassword = "Confirm Password";
            VerificationCode = "Verification Code";
            GetVerification = "Get verification code"; 
            ServiceAgreement = "License & Service agreement";
            RetrievePassword = "Retrieve Password";
            NewPassword = "New Password";
            ConfirmNewPassword = "Confirm new password";
            Share = "Share";
            PositioningFailure = "Positioning Failure!";
            Sharefailure = "Share Failure";
            ShareCancel = "Share Cancel";
            ShareSuccess = "Share Success";
            NothingShare = "Nothing Share";
            // The English text is shorter than the Chinese one and only says that sharing is
            // unsupported, without the other causes the Chinese text lists.
            Weibodoesnot = "Weibo client does not support sharing!";
            Authorizationfailure = "Authorization Failure";
            AuthorizationCancel = "Authorization Cancel";
            AuthorizationSuccess = "Authorization Success";
            LoginSuccess = "Login Success";
            LoginFailure = "Login Failure";
            LoginAbnormal = "Login Abnormal";
            ApproveaGreement = "Whether or not to approve user license and service agreement?"; 
            UserEmpty = "The user name, password and verification code cannot be empty";
            passwordnNotSame = "Input password is not the same! Please input again";
            EnterNumber = "Enter mobile number";
            NamePasswordEmpty = "The user name or password can not be empty";
            EnterCorrectNumber = "Please enter a correct mobile number";
            AgreementTitle = "WTCF User Agreement";
            specialDetail = R.drawable.e_specialdetail;
            shareButton = R.drawable.e_sharecancel;
            login_bg = R.drawable.ebuttonlogin_bg;
            register_bg = R.drawable.ebuttonregis_bg;
            confirm_bg = R.drawable.ebutton_ok_bg;
            cancel_bg = R.drawable.ebutton_cancel_bg;
            changepwd = "Change Password";
            oldpwd = "Old Password";
            Reload = R.drawable.ereload;
            Nonet = R.drawable.enonet;
            // allpwdnull and sendnull become generic "Can't Be Empty" text in English, while the
            // Chinese versions name the fields concerned.
            allpwdnull = "Can't Be Empty";
            sendnull = "Can't Be Empty！";
            Submitfail = "Submit Failed!";
            Registrationfailed = "Registration Failed!";
            Sendfailed = "Send Failed!";
            Commentfailed = "Comment Failed!";
            GetVerificationfail = "Get Verification Code Failed!";
            Resetpasswordfailed = "Reset Password Failed!";
            // Submitfail and Submitfailed both read "Submit Failed!" in English, although their
            // Chinese values differ.
            Submitfailed = "Submit Failed!";
            Changepwdfailed = "Change Password Failed!";
            storming = "Loading";
            // The English unit is a bare "s".
            time = "s";
            LoginPwdErro = "Wrong Password";
            userexists = "User information already exists";
    	}
	}



}
