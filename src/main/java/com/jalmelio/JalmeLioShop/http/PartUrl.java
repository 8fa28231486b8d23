/*
 * Holds the server path of every endpoint that ApiService calls, grouped into the same sections as
 * the interface. Each value starts with a slash, so Retrofit resolves it from the host root of
 * Api.baseUrl and replaces any path the base URL carries. Most paths follow
 * /api/<module>/<action>; pay alone adds an /index.php prefix. Some constant names differ from
 * their last path segment: getRecordGoods maps to /api/index/getGoods and setRead to
 * /api/notice/setReaded. Match by value, not by name, when comparing with server routes.
 */
package com.jalmelio.JalmeLioShop.http;

public class PartUrl {

    //-----------------------------------------------------------------------------------------------
    //账户相关
    //1.登录
    public final static String login = "/api/account/login";
    //2.注册
    public final static String register = "/api/account/register";
    //3.重置密码
    public final static String resetPwd = "/api/account/resetPwd";
    //4.短信验证码
    //注册
    public final static String sendRegisterCode = "/api/sms/sendRegisterCode";
    //忘记密码
    public final static String sendForgetCode = "/api/sms/sendForgetCode";
    //修改密码
    public final static String sendPwdEditCode = "/api/sms/sendPwdEditCode";
    //绑定手机号
    public final static String sendMobileBindCode = "/api/sms/sendMobileBindCode";
    //账户注销
    public final static String zhuxiao = "/api/account/cancel";


    //-----------------------------------------------------------------------------------------------
    //公共接口
    //上传图片
    public final static String image = "/api/upload/image";
    //获取版本号
    public final static String getVersion = "/api/app/getVersion";
    //-----------------------------------------------------------------------------------------------
    //首页
    //1.获取首页轮播图数据
    public final static String getIndexData = "/api/index/getIndexData";
    //2.获取历史浏览数据
    public final static String getRecordGoods = "/api/index/getGoods";
    //3.首页消息数量
    public final static String getNoReadNotices = "/api/index/getNoReadNotices";
    //-----------------------------------------------------------------------------------------------
    //我的页面
    //1.获取账户信息
    public final static String getBaseInfo = "/api/user/getInfo";
    //2.获取我的数据
    public final static String getMyData = "/api/user/getHomeData";
    //3.获取订单统计
    public final static String getOrderStats = "/api/user_order/getOrderStats";
    //4.修改昵称
    public final static String setName = "/api/user_set/setName";
    //5.修改手机号
    public final static String setMobile = "/api/user_set/setMobile";
    //6.修改头像
    public final static String setAvatar = "/api/user_set/setAvatar";
    //7.获取分享图片
    public final static String getSharePoster = "/api/user/getSharePoster";
    //8.获取账户安全信息
    public final static String getSetData = "/api/user/getSetData";
    //9.修改密码
    public final static String setPassword = "/api/user_set/setPassword";
    //10.提交实名认证
    public final static String submitAuth = "/api/user_set/submitAuth";
    //11.获取实名认证信息
    public final static String getAuthData = "/api/user/getAuthData";
    //-----------------------------------------------------------------------------------------------
    //消息模块
    //1.获取消息列表
    public final static String getMsgList = "/api/notice/getList";
    //2.消息已读
    public final static String setRead = "/api/notice/setReaded";
    //3.消息数量
    public final static String getNoReadStats = "/api/notice/getNoReadStats";

    //-----------------------------------------------------------------------------------------------
    //购物车
    //1.获取购物车列表
    public final static String getCarList = "/api/cart/getList";
    //2.产品数量加减
    public final static String numChange = "/api/cart/numChange";
    //3.删除购物车选项
    public final static String deleteCar = "/api/cart/delete";
    //4.添加购物车信息
    public final static String carAdd = "/api/cart/add";


    //---------------------------------------------------------------------------
    //商品
    //1.商品分类列表获取
    public final static String getGoodsType = "/api/goods/getCates";
    //2.分类商品列表获取
    public final static String getGoodsList = "/api/goods/getList";
    //3.商品详情获取
    public final static String getDetailData = "/api/goods/getDetailData";

    //4.添加商品收藏
    public final static String starAdd = "/api/collect/add";
    //5.取消商品收藏
    public final static String starCancel = "/api/collect/cancel";
    //6.商品收藏列表
    public final static String getStarList = "/api/collect/getList";
    //7.删除商品收藏
    public final static String deleteStar = "/api/collect/delete";

    //8.搜索热词
    public final static String getSearchData = "/api/search/getSearchData";
    //9.搜索商品列表
    public final static String getSearchResult = "/api/search/getGoodsList";




    //---------------------------------------------------------------------------
    //1.获取收货地址列表
    public final static String getAddressList = "/api/address/getList";
    //2.删除地址
    public final static String deleteAddress = "/api/address/delete";
    //3.获取地址信息相关
    public final static String getInnerData = "/api/address/getInnerData";
    //4.保存收货地址
    public final static String saveAddress = "/api/address/save";
    //5.设置默认地址
    public final static String setDefault = "/api/address/setDefault";
    //6.获取订单列表
    public final static String getOrderList = "/api/user_order/getList";
    //7.获取订单标签
    public final static String getOrderTabs = "/api/user_order/getTabs";
    //8.提交问题反馈信息
    public final static String submitPublish = "/api/feedback/submitPublish";
    //9.获取问题反馈发布数据
    public final static String getPublishData = "/api/feedback/getPublishData";
    //10.获取反馈详情
    public final static String feedbackDetail = "/api/feedback/getDetail";
    //10.获取反馈列表
    public final static String feedbackList = "/api/feedback/getList";
    //11.更换地址信息
    public final static String setChangeAddress = "/api/user_order/setChangeAddress";
    //12.取消订单
    public final static String setCancel = "/api/user_order/setCancel";
    //13.确认收货
    public final static String setReceived = "/api/user_order/setReceived";
    //14.获取物流信息
    public final static String getExpressData = "/api/user_order/getExpressData";
    //-----------------------------------------------------------------------------------------------
    //订单
    //1.提交订单信息
    public final static String submitOrder = "/api/order/create";
    //2.获取订单详情
    public final static String getOrderDetail = "/api/user_order/getDetail";
    //3.获取确认订单页面信息
    public final static String getOrderPage = "/api/order/getConformData";
    //(支付)
    //4.获取支付信息
    public final static String getPayData = "/api/order/getPayData";
    //5.提交支付信息
    public final static String submitPay = "/api/order/submitPay";
    //6.轮询支付信息
    public final static String queryPayResult = "/api/order/queryPayResult";


    //测试支付参数
    public final static String pay = "/index.php/api/test/payment";

}
