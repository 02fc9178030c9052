/*
 * Copies generated R resource IDs into public static int fields, so other code can reach one
 * layout, its view IDs, its animations, two dimensions and a style through this single class.
 */
package com.alvania.smsauto;

/**
 * Android 资源ID获取
 * 
 */
public class StaticResource {
	/**
	 * The fields are not final, so each takes its R value when this class is first initialized,
	 * and any code may later reassign it.
	 */
	public static int layout_popu_msg = R.layout.layout_popu_msg;
	public static int id_tv_name = R.id.id_tv_name;
	public static int id_tv_phone = R.id.id_tv_phone;
	public static int id_iv_call = R.id.id_iv_call;
	public static int id_tv_page = R.id.id_tv_page;
	public static int id_viewpager = R.id.id_viewpager;
	public static int id_iv_new = R.id.id_iv_new;
	public static int id_tv_time = R.id.id_tv_time;
	public static int id_ll_btn_bar = R.id.id_ll_btn_bar;
	public static int id_btn_read = R.id.id_btn_read;
	public static int id_ll_bar_delete = R.id.id_ll_bar_delete;
	public static int id_btn_delete_del = R.id.id_btn_delete_del;
	public static int id_btn_delete_can = R.id.id_btn_delete_can;
	public static int id_ll_bar_reply = R.id.id_ll_bar_reply;
	public static int id_btn_reply_back = R.id.id_btn_reply_back;
	public static int id_btn_reply_edit = R.id.id_btn_reply_edit;
	public static int id_btn_reply_send = R.id.id_btn_reply_send;
	public static int anim_init_title_show = R.anim.anim_init_title_show;
	public static int anim_msg_pop_up = R.anim.anim_msg_pop_up;
	public static int anim_msg_pop_down = R.anim.anim_msg_pop_down;
	public static int anim_msg_pop_new_up = R.anim.anim_msg_pop_new_up;
	public static int anim_msg_pop_new_down = R.anim.anim_msg_pop_new_down;
	/**
	 * These hold dimension resource IDs, not pixel sizes; resolve them through Resources to get
	 * actual sizes.
	 */
	public static int dimen_msg_pop_tv_text_size = R.dimen.dimen_msg_pop_tv_text_size;
	public static int dimen_msg_pop_tv_rl_padding = R.dimen.dimen_msg_pop_tv_rl_padding;
	public static int style_pupuMsgStyle = R.style.pupuMsgStyle;
}
