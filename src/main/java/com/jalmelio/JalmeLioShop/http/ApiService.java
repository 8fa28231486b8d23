/*
 * Declares the shop's HTTP contract as a Retrofit interface. Each method pairs a PartUrl path with
 * its parameters and the type Gson should decode the reply into. Reads send @Query values in the
 * URL, and most POST calls send @Field values as a form-encoded body. Replies come back as RxJava
 * Flowables, so no request goes out until a caller subscribes, and each new subscription sends
 * another. Some paths serve two methods: getOrderPage backs both confirm-page queries, and
 * submitOrder backs both order-creation calls, which differ only in the parameters they send.
 */
package com.jalmelio.JalmeLioShop.http;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.AddressDataEntity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.entity.AuthResultEntity;
import com.jalmelio.JalmeLioShop.entity.CarListEntity;
import com.jalmelio.JalmeLioShop.entity.ExpressEntity;
import com.jalmelio.JalmeLioShop.entity.FeedbackBean;
import com.jalmelio.JalmeLioShop.entity.FeedbackDetailBean;
import com.jalmelio.JalmeLioShop.entity.FeedbackListBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.GoodsDetailEntity;
import com.jalmelio.JalmeLioShop.entity.GoodsTypeEntity;
import com.jalmelio.JalmeLioShop.entity.HomeDataEntity;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;
import com.jalmelio.JalmeLioShop.entity.LoginEntity;
import com.jalmelio.JalmeLioShop.entity.MsgEntity;
import com.jalmelio.JalmeLioShop.entity.MyEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.entity.OrderDetailEntity;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;
import com.jalmelio.JalmeLioShop.entity.OrderStatsEntity;
import com.jalmelio.JalmeLioShop.entity.OrderTabEntity;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;
import com.jalmelio.JalmeLioShop.entity.PayEntity;
import com.jalmelio.JalmeLioShop.entity.SearchHotEntity;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    //-----------------------------------------------------------------------------------------------
    //账户相关
    //1.登录
    @FormUrlEncoded
    @POST(PartUrl.login)
    Flowable<LoginEntity> login(@Field("mobile") String mobile,
                                @Field("pwd") String password);

    // 2.注册
    @FormUrlEncoded
    @POST(PartUrl.register)
    Flowable<NullableResponse> register(@Field("mobile") String mobile, @Field("pwd") String pwd, @Field("code") String code, @Field("invite_code") String invite_code);

    //账户注销
    @POST(PartUrl.zhuxiao)
    Flowable<NullableResponse> zhuxiao();


    //3.重置密码
    @FormUrlEncoded
    @POST(PartUrl.resetPwd)
    Flowable<NullableResponse> resetPwd(@Field("mobile") String mobile, @Field("pwd") String pwd, @Field("code") String code);

    //发送注册验证码
    @FormUrlEncoded
    @POST(PartUrl.sendRegisterCode)
    Flowable<NullableResponse> sendRegisterCode(@Field("mobile") String mobile);

    //发送忘记密码验证码
    @FormUrlEncoded
    @POST(PartUrl.sendForgetCode)
    Flowable<NullableResponse> sendForgetCode(@Field("mobile") String mobile);

    //发送修改密码验证码
    @POST(PartUrl.sendPwdEditCode)
    Flowable<NullableResponse> sendPwdEditCode();

    //发送绑定手机号验证码
    @FormUrlEncoded
    @POST(PartUrl.sendMobileBindCode)
    Flowable<NullableResponse> sendBindCode(@Field("mobile") String mobile);


    //-----------------------------------------------------------------------------------------------
    //公用接口
    //上传图片
    @FormUrlEncoded
    @POST(PartUrl.image)
    Flowable<BaseObjectBean<ShareEntity>> image(@Field("base64_img") String imageBase64);

    //获取版本号
    @GET(PartUrl.getVersion)
    Flowable<BaseObjectBean<VersionEntity>> getVersion();

    //-----------------------------------------------------------------------------------------------
    //首页
    //1.获取首页轮播图数据;
    @GET(PartUrl.getIndexData)
    Flowable<BaseObjectBean<HomeDataEntity>> getIndexData();

    //2.获取首页历史浏览数据
    @GET(PartUrl.getRecordGoods)
    Flowable<BaseObjectBean<GoodCollectionBean>> getRecordList(@Query("page") int page);

    //3.首页消息数量
    @GET(PartUrl.getNoReadNotices)
    Flowable<BaseObjectBean<NoReadEntity>> getNoReadNotices();
    //-----------------------------------------------------------------------------------------------
    //我的页面
    //1.获取账户信息
    @GET(PartUrl.getBaseInfo)
    Flowable<BaseObjectBean<InfoEntity>> getBaseInfo();

    //2.获取账户数据首页
    @GET(PartUrl.getMyData)
    Flowable<BaseObjectBean<MyEntity>> getMyData();

    //3.获取订单统计
    @GET(PartUrl.getOrderStats)
    Flowable<BaseObjectBean<OrderStatsEntity>> getOrderStats();

    //4.修改昵称
    @FormUrlEncoded
    @POST(PartUrl.setName)
    Flowable<NullableResponse> setName(@Field("name") String name);

    //5.修改手机号
    @FormUrlEncoded
    @POST(PartUrl.setMobile)
    Flowable<NullableResponse> setMobile(@Field("mobile") String mobile, @Field("code") String code);

    //6.修改头像
    @FormUrlEncoded
    @POST(PartUrl.setAvatar)
    Flowable<BaseObjectBean<InfoEntity>> setAvatar(@Field("base64_img") String base64_img);

    //7.获取分享图片
    @GET(PartUrl.getSharePoster)
    Flowable<BaseObjectBean<ShareEntity>> getSharePoster();

    //8.获取账户安全信息
    @GET(PartUrl.getSetData)
    Flowable<BaseObjectBean<InfoEntity>> getSetData();

    //9.修改密码
    @FormUrlEncoded
    @POST(PartUrl.setPassword)
    Flowable<NullableResponse> setPassword(@Field("password") String password, @Field("code") String code);

    //10.提交实名认证
    @FormUrlEncoded
    @POST(PartUrl.submitAuth)
    Flowable<NullableResponse> submitAuth(@Field("idcard") String idcard, @Field("name") String name);

    //11.获取实名认证信息
    @GET(PartUrl.getAuthData)
    Flowable<BaseObjectBean<AuthResultEntity>> getAuthData();

    //-----------------------------------------------------------------------------------------------
    //消息相关
    //1.获取消息列表
    @GET(PartUrl.getMsgList)
    Flowable<BasePageBean<MsgEntity>> getMsgList(@Query("type") String type, @Query("page") int page);

    //2.消息已读
    @FormUrlEncoded
    @POST(PartUrl.setRead)
    Flowable<NullableResponse> setRead(@Field("id") String ids, @Field("type") int type);

    //3.消息数量
    @GET(PartUrl.getNoReadStats)
    Flowable<BaseObjectBean<NoReadEntity>> getNoReadStats();

    //-----------------------------------------------------------------------------------------------
    //购物车
    //1.获取购物车列表
    @GET(PartUrl.getCarList)
    Flowable<BaseArrayBean<CarListEntity>> getCarList();

    //2.产品数量加减
    @FormUrlEncoded
    @POST(PartUrl.numChange)
    Flowable<NullableResponse> numChange(@Field("id") int id, @Field("action") String action);

    //3.删除购物车选项
    @FormUrlEncoded
    @POST(PartUrl.deleteCar)
    Flowable<NullableResponse> deleteCar(@Field("ids") String ids);

    //4.添加购物车
    //id,skuid,单数量
    @FormUrlEncoded
    @POST(PartUrl.carAdd)
    Flowable<NullableResponse> carAdd(@Field("goods_id") int goodsId, @Field("sku_id") String skuId, @Field("num") String num);


    //---------------------------------------------------------------------------
    //商品
    //  添加商品收藏
    @FormUrlEncoded
    @POST(PartUrl.starAdd)
    Flowable<NullableResponse> starAdd(@Field("goods_id") int goodsId);

    // 删除商品收藏
    @FormUrlEncoded
    @POST(PartUrl.starCancel)
    Flowable<NullableResponse> starCancel(@Field("goods_id") int goodsId);


    //2.获取商品分类信息
    @GET(PartUrl.getGoodsType)
    Flowable<BaseArrayBean<GoodsTypeEntity>> getGoodsType();

    //3.搜索热词
    @GET(PartUrl.getSearchData)
    Flowable<BaseObjectBean<SearchHotEntity>> getSearchHots();

    //5.分类商品列表获取
    @GET(PartUrl.getGoodsList)
    Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getGoodsList(@Query("page") int page, @Query("cid") int cid);

    //7.搜索商品列表
    @GET(PartUrl.getSearchResult)
    Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getSearchResult(@Query("page") int page, @Query("keyword") String keyword);

    //8.商品详情
    @GET(PartUrl.getDetailData)
    Flowable<BaseObjectBean<GoodsDetailEntity>> getGoodsDetail(@Query("id") int id);

    //8.收藏商品列表
    @GET(PartUrl.getStarList)
    Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getStarList(@Query("page") int page);

    //---------------------------------------------------------------------------
    //1.获取收货地址
    @GET(PartUrl.getAddressList)
    Flowable<BaseArrayBean<AddressEntity>> getAddressList();

    //2.删除地址
    @FormUrlEncoded
    @POST(PartUrl.deleteAddress)
    Flowable<NullableResponse> deleteAddress(@Field("id") int id);

    //3.获取地址关联信息
    @GET(PartUrl.getInnerData)
    Flowable<BaseObjectBean<AddressDataEntity>> getInnerData(@Query("id") int id);

    //4.保存地址
    @FormUrlEncoded
    @POST(PartUrl.saveAddress)
    Flowable<BaseObjectBean<AddressEntity>> saveAddress(@Field("id") int id, @Field("name") String name, @Field("mobile") String mobile, @Field("province") int province, @Field("city") int city, @Field("county") int county, @Field("address") String address, @Field("is_default") int is_default);

    //5.设置默认地址
    @FormUrlEncoded
    @POST(PartUrl.setDefault)
    Flowable<NullableResponse> setDefault(@Field("id") int id);

    //6.获取订单列表
    @GET(PartUrl.getOrderList)
    Flowable<BasePageBean<OrderEntity>> getOrderList(@Query("tab") String tab, @Query("page") int page);

    //7.获取订单标签
    @GET(PartUrl.getOrderTabs)
    Flowable<BaseObjectBean<OrderTabEntity>> getOrderTabs(@Query("active_tab") String tab);

    //8.提交问题反馈
    @FormUrlEncoded
    @POST(PartUrl.submitPublish)
    Flowable<NullableResponse> submitPublish(@Field("type_id") int type_id, @Field("content") String content, @Field("images") String images);

    //9.获取问题反馈发布数据
    @GET(PartUrl.getPublishData)
    Flowable<BaseObjectBean<FeedbackBean>> getPublishData();

    //10.获取反馈详情
    @GET(PartUrl.feedbackDetail)
    Flowable<BaseObjectBean<FeedbackDetailBean>> feedbackDetail(@Query("id") int id);

    //11.获取反馈反馈列表
    @GET(PartUrl.feedbackList)
    Flowable<BasePageBean<FeedbackListBean>> feedbackList(@Query("page") int page);

    //22.更换订单地址
    @FormUrlEncoded
    @POST(PartUrl.setChangeAddress)
    Flowable<NullableResponse> setChangeAddress(@Field("id") int id, @Field("address_id") int address_id);

    //23.取消订单
    @FormUrlEncoded
    @POST(PartUrl.setCancel)
    Flowable<NullableResponse> setCancel(@Field("id") int id);

    //24.确认收货
    @FormUrlEncoded
    @POST(PartUrl.setReceived)
    Flowable<NullableResponse> setReceived(@Field("id") int id);

    //25.获取物流信息
    @GET(PartUrl.getExpressData)
    Flowable<BaseObjectBean<ExpressEntity>> getExpressData(@Query("id") int id);
    //-----------------------------------------------------------------------------------------------
    //13.获取订单详情
    @GET(PartUrl.getOrderDetail)
    Flowable<BaseObjectBean<OrderDetailEntity>> getOrderDetail(@Query("id") int id);

    //22.获取确认订单页面信息
    @GET(PartUrl.getOrderPage)
    Flowable<BaseObjectBean<OrderPageEntity>> getOrderPage(@Query("from_type") int fromType, @Query("goods_id") String goods_id, @Query("sku_id") String sku_id, @Query("num") String goods_num);

    //22.从购物车获取订单页面信息
    @GET(PartUrl.getOrderPage)
    Flowable<BaseObjectBean<OrderPageEntity>> OrderFromCar(@Query("from_type") int from_type, @Query("cart_ids") String ids);

    //13.从购物车提交订单
    @FormUrlEncoded
    @POST(PartUrl.submitOrder)
    Flowable<BaseObjectBean<OrderEntity>> submitOrder2(@Field("from_type") int fromType, @Field("address_id") int addressId, @Field("cart_ids") String cartIds);

    /**
     * Creates an order for one selected goods item rather than for cart lines. It posts to the
     * same create path as submitOrder2, and the two bodies differ only in which fields follow
     * from_type and address_id. goods_id, sku_id and num travel as strings, so the caller formats
     * them. For example, submitOrder(1, 7, "12", "3", "2") sends
     * from_type=1&address_id=7&goods_id=12&sku_id=3&num=2. These three values match the goods_id,
     * sku_id and num query of getOrderPage for the same selection.
     */
    @FormUrlEncoded
    @POST(PartUrl.submitOrder)
    Flowable<BaseObjectBean<OrderEntity>> submitOrder(@Field("from_type") int fromType, @Field("address_id") int addressId, @Field("goods_id") String goodsId, @Field("sku_id") String skuId, @Field("num") String num);


    /**
     * Fetches payment data for one order, with its numeric id sent as the id query parameter. The
     * reply decodes into PayDataBean, the same type queryPayResult returns, so code that reads
     * either reply can share one model. The request passes through RetrofitManager's header
     * interceptor like every other call, so it carries the stored token. A reply whose code is 503
     * clears that token and reopens the login screen.
     */
    @GET(PartUrl.getPayData)
    Flowable<BaseObjectBean<PayDataBean>> getPayData(@Query("id") int id);

    /**
     * Posts a payment request as a form body of three integers. id selects the order; pay_type and
     * channel_id are passed through unchanged, so their valid values are whatever the server
     * accepts. For example, submitPay(42, 1, 3) sends id=42&pay_type=1&channel_id=3. The reply
     * decodes into PayEntity, not the PayDataBean of the two id-based calls beside it, so a caller
     * that handles both must read two models.
     */
    @FormUrlEncoded
    @POST(PartUrl.submitPay)
    Flowable<BaseObjectBean<PayEntity>> submitPay(@Field("id") int id, @Field("pay_type") int pay_type, @Field("channel_id") int channel_id);

    /**
     * Reads the payment state of the order with the given id through a GET query. The Flowable is
     * cold, so each subscription sends a fresh request. A caller that checks more than once can
     * resubscribe to, or repeat, the same Flowable instead of calling this method again. Each
     * check also goes through the shared header interceptor, so a 503 code in any reply ends the
     * session like it does for other calls.
     */
    @GET(PartUrl.queryPayResult)
    Flowable<BaseObjectBean<PayDataBean>> queryPayResult(@Query("id") int id);

    //测试支付
    @GET(PartUrl.pay)
    @Deprecated
    Flowable<BaseObjectBean<Object>> pay(@Query("paytype") int paytype);

    //删除商品收藏
    @GET(PartUrl.deleteStar)
    Flowable<NullableResponse> deleteStar(@Query("action") String action, @Query("ids") String ids);
    //-----------------------------------------------------------------------------------------------
}
