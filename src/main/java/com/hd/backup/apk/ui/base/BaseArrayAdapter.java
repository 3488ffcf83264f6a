/*
 * Base ArrayAdapter that inflates one row layout per new view and keeps a holder in the view's
 * tag, so recycled rows skip findViews and only rerun setData with the new position. Subclasses
 * supply main-row holders through getViewHolder and may supply separate drop-down holders through
 * getDropDownView.
 */
package com.hd.backup.apk.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
   protected Context context;
   protected LayoutInflater mLayoutInflater;
   protected int resId;
   public BaseArrayAdapter(Context context, int resource, List<T> objects) {
      super(context, resource, objects);
      this.resId = resource;
      this.context = context;
      mLayoutInflater = LayoutInflater.from(context);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolderBase vh;
      if (convertView == null) {
         // A null parent means the layout_ attributes on the row's root are ignored.
         convertView = mLayoutInflater.inflate(resId, null);
         vh = getViewHolder();
         vh.findViews(convertView);
         convertView.setTag(vh);
      } else vh = (ViewHolderBase) convertView.getTag();
      vh.setData(position);
      return convertView;
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // Subclasses that don't override getDropDownView() get their main row as the drop-down row.
      if (getDropDownView() == null) return getView(position, convertView, parent);
      ViewHolderBase vh;
      if (convertView == null) {
         // Drop-down rows inflate the same resource as main rows; only the holder differs.
         convertView = mLayoutInflater.inflate(resId, null);
         vh = getDropDownView();
         vh.findViews(convertView);
         convertView.setTag(vh);
      }
      else vh = (ViewHolderBase) convertView.getTag();
      vh.setData(position);
      return convertView;
   }

   protected abstract ViewHolderBase getViewHolder();
   /**
    * Called once for the null check and again on inflation, so each call should return a fresh
    * holder.
    */
   protected ViewHolderBase getDropDownView() {
      return null;
   }

   /**
    * findViews runs once per inflated row, and setData runs on every bind.
    */
   protected interface ViewHolderBase {
      void setData(int position);
      void findViews(View v);
   }
}
