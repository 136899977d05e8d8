/*
 * Caches the views of one cart summary item, so an adapter can bind coupon, package, membership
 * and price values without repeating lookups. The constructor resolves every field once from the
 * item view by resource ID. A binder then only reads the fields. Any ID that is absent from the
 * inflated layout leaves its field null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CartSummaryViewHolder extends RecyclerView.ViewHolder {
    public final TextView ccMm;
    public final LinearLayout cashbackLay;
    public final TextView couponDesc;
    public final TextView couponDiscount;
    public final ImageView couponImg;
    public final TextView couponName;
    public final TextView discount;
    public final TextView flat_discount;
    public final TextView memberDd;
    public final TextView memberDi;
    public final TextView memberName;
    public final TextView memType;
    public final TextView membershipDiscount;
    public final TextView mrpPrice;
    public final ImageView pk_img;
    public final TextView pkgName;
    public final TextView pkgDesc;
    public final TextView remove_coupon;
    public final TextView remove_pkg;
    public final TextView rrDds;
    public final LinearLayout seeAllCoupon;
    /**
     * Unlike the other fields, this one is not final, so code outside the constructor may reassign
     * it.
     */
    public LinearLayout seeAllPackages;
    public final TextView totalBill;
    public final LinearLayout appliedCoupon;
    public final LinearLayout useCoupon;
    public final LinearLayout usePackage;
    public final LinearLayout appliedPackage;

    /**
     * view must be the inflated cart summary layout; findViewById returns null for a missing ID,
     * and that null is stored rather than rejected.
     */
    public CartSummaryViewHolder(View view) {
        super(view);
        // The generic findViewById infers TextView, ImageView or LinearLayout from each field's
        // type, so a layout view of a different class throws ClassCastException here.
        this.couponName = view.findViewById(R.id.coupon_name);
        this.couponDesc = view.findViewById(R.id.coupon_desc);
        this.couponImg = view.findViewById(R.id.coupon_img);
        this.remove_coupon = view.findViewById(R.id.remove_coupon);
        LinearLayout layout = view.findViewById(R.id.coupon_lay);
        this.seeAllCoupon = view.findViewById(R.id.see_all_coupon);
        this.appliedCoupon = view.findViewById(R.id.applied_coupon);
        this.useCoupon = view.findViewById(R.id.use_coupon);
        // Price breakdown views follow: MRP, discount, the member and cashback entries, coupon and
        // membership discounts, and the total bill.
        this.mrpPrice = view.findViewById(R.id.mrp_price);
        this.discount = view.findViewById(R.id.discount);
        this.memberDd = view.findViewById(R.id.member_dd);
        this.rrDds = view.findViewById(R.id.rr_dds);
        this.ccMm = view.findViewById(R.id.cc_mm);
        this.cashbackLay = view.findViewById(R.id.cashback_lay);
        this.memberDi = view.findViewById(R.id.member_di);
        this.couponDiscount = view.findViewById(R.id.coupon_discount);
        this.membershipDiscount = view.findViewById(R.id.membership_discount);
        this.totalBill = view.findViewById(R.id.total_bill);
        this.memType = view.findViewById(R.id.mem_type);
        this.memberName = view.findViewById(R.id.member_name);
        // The package views mirror the coupon group: a use and applied layout pair, a see-all
        // entry, image, name, description and remove control.
        this.usePackage = view.findViewById(R.id.use_package);
        this.appliedPackage = view.findViewById(R.id.applied_package);
        this.seeAllPackages = view.findViewById(R.id.see_all_packages);
        this.seeAllPackages = view.findViewById(R.id.see_all_packages);
        LinearLayout pkg_lay = view.findViewById(R.id.pkg_lay);
        this.pk_img = view.findViewById(R.id.pk_img);
        this.pkgName = view.findViewById(R.id.pkg_name);
        this.pkgDesc = view.findViewById(R.id.pkg_desc);
        this.remove_pkg = view.findViewById(R.id.remove_pkg);
        this.flat_discount = view.findViewById(R.id.flat_discount);
    }
}
