/*
 * Exposes TLog persistence operations by forwarding each call to one per-entity helper held in a
 * field. For most calls, a HibernateDAOException thrown by the helper is converted into a
 * TLogException. The helpers are supplied through the setters, or by direct assignment from the
 * same package, since the fields are not private; nothing here creates them. A helper that was
 * never set stays null, so the first call through it throws a NullPointerException, and no catch
 * block here intercepts that. Write methods pass the caller's DTO unchanged, either to crearObjeto
 * (the crear* methods) or to crearOactualizarObjetoHibernate (the guardar* methods). Finders pick
 * a plain or a CriteriaSearch-based query depending on whether the criteria argument is null, and
 * a few header and reservation calls are forwarded with no exception conversion at all.
 */
package ec.com.smx.tlog.persistencia;

import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.dto.ActualizacionCuposDTO;
import ec.com.smx.tlog.dto.CompraTarjetaDTO;
import ec.com.smx.tlog.dto.DataEntryDTO;
import ec.com.smx.tlog.dto.DatosAdicionalesDTO;
import ec.com.smx.tlog.dto.DepartmeDefDTO;
import ec.com.smx.tlog.dto.DescuentoItemDTO;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;
import ec.com.smx.tlog.dto.DiscountDTO;
import ec.com.smx.tlog.dto.DonacionDTO;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.ItemEntryDTO;
import ec.com.smx.tlog.dto.ItemRecordChangeDTO;
import ec.com.smx.tlog.dto.ManagerOverrideDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.OperadorCelularDTO;
import ec.com.smx.tlog.dto.PeriodoDTO;
import ec.com.smx.tlog.dto.PosTaxDTO;
import ec.com.smx.tlog.dto.PriceChangeDTO;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.dto.RenovacionDTO;
import ec.com.smx.tlog.dto.StoreClosingDTO;
import ec.com.smx.tlog.dto.StoreDefDTO;
import ec.com.smx.tlog.dto.TarjetaCreditoDTO;
import ec.com.smx.tlog.dto.TaxDTO;
import ec.com.smx.tlog.dto.TenderDTO;
import ec.com.smx.tlog.dto.TenderDefDTO;
import ec.com.smx.tlog.dto.TillChangeDTO;
import ec.com.smx.tlog.dto.TradingStampsDTO;
import ec.com.smx.tlog.dto.UserDataDTO;
import ec.com.smx.tlog.dto.ValidacionAfiliadoDTO;
import ec.com.smx.tlog.persistencia.hibernate.clases.ActualizacionCuposH;
import ec.com.smx.tlog.persistencia.hibernate.clases.CompraTarjetaH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DataEntryH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DatosAdicionalesH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DepartmeDefH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DescuentoItemH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DescuentoTransaccionH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DiscountH;
import ec.com.smx.tlog.persistencia.hibernate.clases.DonacionH;
import ec.com.smx.tlog.persistencia.hibernate.clases.HeaderH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ItemEntryH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ItemRecordChangeH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ManagerOverrideH;
import ec.com.smx.tlog.persistencia.hibernate.clases.NotaCreditoH;
import ec.com.smx.tlog.persistencia.hibernate.clases.NotaVentaH;
import ec.com.smx.tlog.persistencia.hibernate.clases.OperadorCelularH;
import ec.com.smx.tlog.persistencia.hibernate.clases.PeriodoH;
import ec.com.smx.tlog.persistencia.hibernate.clases.PosTaxH;
import ec.com.smx.tlog.persistencia.hibernate.clases.PriceChangeH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ProcesoLocalArchivoH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ProcesoLocalDetalleH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ProcesoLocalH;
import ec.com.smx.tlog.persistencia.hibernate.clases.RenovacionH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ReservaSISPEH;
import ec.com.smx.tlog.persistencia.hibernate.clases.StoreClosingH;
import ec.com.smx.tlog.persistencia.hibernate.clases.StoreDefH;
import ec.com.smx.tlog.persistencia.hibernate.clases.TarjetaCreditoH;
import ec.com.smx.tlog.persistencia.hibernate.clases.TaxH;
import ec.com.smx.tlog.persistencia.hibernate.clases.TenderDefH;
import ec.com.smx.tlog.persistencia.hibernate.clases.TenderH;
import ec.com.smx.tlog.persistencia.hibernate.clases.TillChangeH;
import ec.com.smx.tlog.persistencia.hibernate.clases.TradingStampsH;
import ec.com.smx.tlog.persistencia.hibernate.clases.UserDataH;
import ec.com.smx.tlog.persistencia.hibernate.clases.ValidacionAfiliadoH;

import java.util.Collection;
import java.util.List;

/**
 * Holds no state beyond the helper references, and every method only reads them. The class adds no
 * locking and no caching of its own, so concurrency and transaction behaviour come entirely from
 * the helpers and whatever wraps this object.
 */
public class TLogPImpl implements TLogP {
	
	
//	Dependencias de clases HibernateH
	HeaderH headerH;

    /**
     * Within this class, each field below is assigned only in its setter and read only by the
     * methods named after its entity. Replacing a helper therefore redirects exactly those
     * methods. A null helper breaks them with an uncaught NullPointerException rather than a
     * TLogException.
     */
    ActualizacionCuposH actualizacionCuposH;
    CompraTarjetaH compraTarjetaH;
    DataEntryH dataEntryH;
    DatosAdicionalesH datosAdicionalesH;
    DescuentoItemH descuentoItemH;
    DescuentoTransaccionH descuentoTransaccionH;
    DiscountH discountH;
    DonacionH donacionH;
    ItemEntryH itemEntryH;
    ItemRecordChangeH itemRecordChangeH;
    ManagerOverrideH managerOverrideH;
    NotaCreditoH notaCreditoH;
    NotaVentaH notaVentaH;
    OperadorCelularH operadorCelularH;
    PriceChangeH priceChangeH;
    RenovacionH renovacionH;
    
    /**
     * The field and its accessor pair are named getTarjetaCreditoTlogH/setTarjetaCreditoTlogH, not
     * after the TarjetaCreditoH type. Anything wiring this helper by property name must use
     * tarjetaCreditoTlogH. Both crearTarjetaCredito and guardarTarjetaCredito read this field.
     */
    TarjetaCreditoH tarjetaCreditoTlogH;
    
    TaxH taxH;
    TenderH tenderH;
    TillChangeH tillChangeH;
    TradingStampsH tradingStampsH;
    UserDataH userDataH;
    ValidacionAfiliadoH validacionAfiliadoH;
    
    /**
     * Backs guardarPeriodo and findPeriodo. No crear-style call goes through periodoH here, so
     * periods are written only via the create-or-update path.
     */
    PeriodoH periodoH;
    /**
     * Together with the two fields below, this serves the ProcesoLocal header, detail and file
     * entities. Each of the three has a guardar method and a finder, but no crear method, in this
     * class.
     */
    ProcesoLocalH procesoLocalH;
    ProcesoLocalDetalleH procesoLocalDetalleH;
    ProcesoLocalArchivoH procesoLocalArchivoH;
    
    /**
     * Used only by crearStoreClosing and guardarStoreClosing; no finder reads through it.
     */
    StoreClosingH storeClosingH;   
    
    /**
     * Used only by crearPosTax and guardarPosTax.
     */
    PosTaxH posTaxH;
    
    /**
     * These three definition helpers each back one crear/guardar pair (DepartmeDef, StoreDef,
     * TenderDef) and no finder.
     */
    DepartmeDefH departmeDefH;
    StoreDefH storeDefH;
    TenderDefH tenderDefH;
	
	/**
	 * Used only by actualizarReservaSISPE, whose call is not wrapped in try/catch. Its getter and
	 * setter sit at the end of the class, away from the other accessors.
	 */
	ReservaSISPEH reservaSispeH;
    
	/**
	 * @return the actualizacionCuposH
	 */
	public ActualizacionCuposH getActualizacionCuposH() {
		return actualizacionCuposH;
	}

	/**
	 * @param actualizacionCuposH the actualizacionCuposH to set
	 */
	public void setActualizacionCuposH(ActualizacionCuposH actualizacionCuposH) {
		// Accepts null without checking. A later crear/guardarActualizacionCupos call then fails
		// with NullPointerException instead of reaching the helper.
		this.actualizacionCuposH = actualizacionCuposH;
	}

	/**
	 * @return the headerH
	 */
	public HeaderH getHeaderH() {
		return headerH;
	}

	/**
	 * @param headerH the headerH to set
	 */
	public void setHeaderH(HeaderH headerH) {
		// headerH is the most shared reference in the class. Besides crearHeader and
		// guardarHeader, every header finder, the two totals methods and the conciliation lookup
		// all read it, so replacing it changes all of them at once.
		this.headerH = headerH;
	}

	/**
	 * Plain accessor; like every getter here, it exposes the live helper reference, so callers can
	 * use the helper directly and bypass the TLogException conversion.
	 */
	public CompraTarjetaH getCompraTarjetaH() {
		return compraTarjetaH;
	}

	public void setCompraTarjetaH(CompraTarjetaH compraTarjetaH) {
		this.compraTarjetaH = compraTarjetaH;
	}

	public DataEntryH getDataEntryH() {
		return dataEntryH;
	}

	public void setDataEntryH(DataEntryH dataEntryH) {
		this.dataEntryH = dataEntryH;
	}

	public DatosAdicionalesH getDatosAdicionalesH() {
		return datosAdicionalesH;
	}

	public void setDatosAdicionalesH(DatosAdicionalesH datosAdicionalesH) {
		this.datosAdicionalesH = datosAdicionalesH;
	}

	public DescuentoItemH getDescuentoItemH() {
		return descuentoItemH;
	}

	public void setDescuentoItemH(DescuentoItemH descuentoItemH) {
		this.descuentoItemH = descuentoItemH;
	}

	public DescuentoTransaccionH getDescuentoTransaccionH() {
		return descuentoTransaccionH;
	}

	public void setDescuentoTransaccionH(
			DescuentoTransaccionH descuentoTransaccionH) {
		this.descuentoTransaccionH = descuentoTransaccionH;
	}

	public DiscountH getDiscountH() {
		return discountH;
	}

	public void setDiscountH(DiscountH discountH) {
		this.discountH = discountH;
	}

	public DonacionH getDonacionH() {
		return donacionH;
	}

	public void setDonacionH(DonacionH donacionH) {
		this.donacionH = donacionH;
	}

	public ItemEntryH getItemEntryH() {
		return itemEntryH;
	}

	public void setItemEntryH(ItemEntryH itemEntryH) {
		this.itemEntryH = itemEntryH;
	}

	public ItemRecordChangeH getItemRecordChangeH() {
		return itemRecordChangeH;
	}

	public void setItemRecordChangeH(ItemRecordChangeH itemRecordChangeH) {
		this.itemRecordChangeH = itemRecordChangeH;
	}

	public ManagerOverrideH getManagerOverrideH() {
		return managerOverrideH;
	}

	public void setManagerOverrideH(ManagerOverrideH managerOverrideH) {
		this.managerOverrideH = managerOverrideH;
	}

	public NotaCreditoH getNotaCreditoH() {
		return notaCreditoH;
	}

	public void setNotaCreditoH(NotaCreditoH notaCreditoH) {
		this.notaCreditoH = notaCreditoH;
	}

	public NotaVentaH getNotaVentaH() {
		return notaVentaH;
	}

	public void setNotaVentaH(NotaVentaH notaVentaH) {
		this.notaVentaH = notaVentaH;
	}

	public OperadorCelularH getOperadorCelularH() {
		return operadorCelularH;
	}

	public void setOperadorCelularH(OperadorCelularH operadorCelularH) {
		this.operadorCelularH = operadorCelularH;
	}

	public PriceChangeH getPriceChangeH() {
		return priceChangeH;
	}

	public void setPriceChangeH(PriceChangeH priceChangeH) {
		this.priceChangeH = priceChangeH;
	}

	public RenovacionH getRenovacionH() {
		return renovacionH;
	}

	public void setRenovacionH(RenovacionH renovacionH) {
		this.renovacionH = renovacionH;
	}

	/**
	 * Returns the same tarjetaCreditoTlogH reference used by the credit-card crear/guardar
	 * methods.
	 */
	public TarjetaCreditoH getTarjetaCreditoTlogH() {
		return tarjetaCreditoTlogH;
	}

	public void setTarjetaCreditoTlogH(TarjetaCreditoH tarjetaCreditoTlogH) {
		this.tarjetaCreditoTlogH = tarjetaCreditoTlogH;
	}

	public TaxH getTaxH() {
		return taxH;
	}

	public void setTaxH(TaxH taxH) {
		this.taxH = taxH;
	}

	public TenderH getTenderH() {
		return tenderH;
	}

	public void setTenderH(TenderH tenderH) {
		this.tenderH = tenderH;
	}

	public TillChangeH getTillChangeH() {
		return tillChangeH;
	}

	public void setTillChangeH(TillChangeH tillChangeH) {
		this.tillChangeH = tillChangeH;
	}

	public TradingStampsH getTradingStampsH() {
		return tradingStampsH;
	}

	public void setTradingStampsH(TradingStampsH tradingStampsH) {
		this.tradingStampsH = tradingStampsH;
	}

	public UserDataH getUserDataH() {
		return userDataH;
	}

	public void setUserDataH(UserDataH userDataH) {
		this.userDataH = userDataH;
	}

	public ValidacionAfiliadoH getValidacionAfiliadoH() {
		return validacionAfiliadoH;
	}

	public void setValidacionAfiliadoH(ValidacionAfiliadoH validacionAfiliadoH) {
		this.validacionAfiliadoH = validacionAfiliadoH;
	}

	public PeriodoH getPeriodoH() {
		return periodoH;
	}

	public void setPeriodoH(PeriodoH periodoH) {
		this.periodoH = periodoH;
	}

	public ProcesoLocalH getProcesoLocalH() {
		return procesoLocalH;
	}

	public void setProcesoLocalH(ProcesoLocalH procesoLocalH) {
		this.procesoLocalH = procesoLocalH;
	}

	public ProcesoLocalArchivoH getProcesoLocalArchivoH() {
		return procesoLocalArchivoH;
	}

	public void setProcesoLocalArchivoH(ProcesoLocalArchivoH procesoLocalArchivoH) {
		this.procesoLocalArchivoH = procesoLocalArchivoH;
	}

	public ProcesoLocalDetalleH getProcesoLocalDetalleH() {
		return procesoLocalDetalleH;
	}

	public void setProcesoLocalDetalleH(ProcesoLocalDetalleH procesoLocalDetalleH) {
		this.procesoLocalDetalleH = procesoLocalDetalleH;
	}

	public StoreClosingH getStoreClosingH() {
		return storeClosingH;
	}

	public void setStoreClosingH(StoreClosingH storeClosingH) {
		this.storeClosingH = storeClosingH;
	}

	public PosTaxH getPosTaxH() {
		return posTaxH;
	}

	public void setPosTaxH(PosTaxH posTaxH) {
		this.posTaxH = posTaxH;
	}

	public DepartmeDefH getDepartmeDefH() {
		return departmeDefH;
	}

	public void setDepartmeDefH(DepartmeDefH departmeDefH) {
		this.departmeDefH = departmeDefH;
	}

	public StoreDefH getStoreDefH() {
		return storeDefH;
	}

	public void setStoreDefH(StoreDefH storeDefH) {
		this.storeDefH = storeDefH;
	}

	public TenderDefH getTenderDefH() {
		return tenderDefH;
	}

	public void setTenderDefH(TenderDefH tenderDefH) {
		this.tenderDefH = tenderDefH;
	}

	/**
	 * Only HibernateDAOException is converted. Runtime exceptions raised by the helper, including
	 * a NullPointerException from an unset headerH, pass through unchanged.
	 */
	@Override
	 public void crearHeader(HeaderDTO headerDTO) throws TLogException {
		try {
			headerH.crearObjeto(headerDTO);
		} catch (HibernateDAOException e) {
			// The caught exception is handed to the TLogException constructor, so callers see one
			// exception type for every persistence failure the helper reports this way.
			throw new TLogException(e);
		}
	 }
	
	/**
	 * Differs from crearHeader only in calling crearOactualizarObjetoHibernate instead of
	 * crearObjeto. That single helper call is the only difference in every crear/guardar pair
	 * below.
	 */
	@Override
	 public void guardarHeader(HeaderDTO headerDTO) throws TLogException {
		try {
			headerH.crearOactualizarObjetoHibernate(headerDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	 }

	/**
	 * Same pattern for ActualizacionCupos; the DTO goes to actualizacionCuposH untouched, and any
	 * validation is left to that helper.
	 */
	@Override
	public void crearActualizacionCupos(
			ActualizacionCuposDTO actualizacionCuposDTO) throws TLogException {
		try {
			actualizacionCuposH.crearObjeto(actualizacionCuposDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarActualizacionCupos(
			ActualizacionCuposDTO actualizacionCuposDTO) throws TLogException {
		try {
			actualizacionCuposH.crearOactualizarObjetoHibernate(actualizacionCuposDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * CompraTarjeta pair: crear here, guardar directly below, both through compraTarjetaH.
	 */
	@Override
	public void crearCompraTarjeta(CompraTarjetaDTO compraTarjetaDTO)
			throws TLogException {
		try {
			compraTarjetaH.crearObjeto(compraTarjetaDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarCompraTarjeta(CompraTarjetaDTO compraTarjetaDTO)
			throws TLogException {
		try {
			compraTarjetaH.crearOactualizarObjetoHibernate(compraTarjetaDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * DataEntry writers; neither method checks dataEntryDTO for null before handing it on.
	 */
	@Override
	public void crearDataEntry(DataEntryDTO dataEntryDTO) throws TLogException {
		try {
			dataEntryH.crearObjeto(dataEntryDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarDataEntry(DataEntryDTO dataEntryDTO)
			throws TLogException {
		try {
			dataEntryH.crearOactualizarObjetoHibernate(dataEntryDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearDatosAdicionales(DatosAdicionalesDTO datosAdicionalesDTO)
			throws TLogException {
		try {
			datosAdicionalesH.crearObjeto(datosAdicionalesDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarDatosAdicionales(DatosAdicionalesDTO datosAdicionalesDTO)
			throws TLogException {
		try {
			datosAdicionalesH.crearOactualizarObjetoHibernate(datosAdicionalesDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Item-level discount writes go through descuentoItemH. Transaction-level discounts use a
	 * separate helper (descuentoTransaccionH) and DiscountDTO a third (discountH), so each kind
	 * must be written through its own method.
	 */
	@Override
	public void crearDescuentoItem(DescuentoItemDTO descuentoItemDTO)
			throws TLogException {
		try {
			descuentoItemH.crearObjeto(descuentoItemDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarDescuentoItem(DescuentoItemDTO descuentoItemDTO)
			throws TLogException {
		try {
			descuentoItemH.crearOactualizarObjetoHibernate(descuentoItemDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearDescuentoTransaccion(
			DescuentoTransaccionDTO descuentoTransaccionDTO)
			throws TLogException {
		try {
			descuentoTransaccionH.crearObjeto(descuentoTransaccionDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarDescuentoTransaccion(
			DescuentoTransaccionDTO descuentoTransaccionDTO)
			throws TLogException {
		try {
			descuentoTransaccionH.crearOactualizarObjetoHibernate(descuentoTransaccionDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearDiscount(DiscountDTO discountDTO) throws TLogException {
		try {
			discountH.crearObjeto(discountDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarDiscount(DiscountDTO discountDTO) throws TLogException {
		try {
			discountH.crearOactualizarObjetoHibernate(discountDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearDonacion(DonacionDTO donacionDTO) throws TLogException {
		try {
			donacionH.crearObjeto(donacionDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarDonacion(DonacionDTO donacionDTO) throws TLogException {
		try {
			donacionH.crearOactualizarObjetoHibernate(donacionDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * ItemEntry writers; the guardar variant is directly below and uses the same itemEntryH.
	 */
	@Override
	public void crearItemEntry(ItemEntryDTO itemEntryDTO) throws TLogException {
		try {
			itemEntryH.crearObjeto(itemEntryDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarItemEntry(ItemEntryDTO itemEntryDTO)
			throws TLogException {
		try {
			itemEntryH.crearOactualizarObjetoHibernate(itemEntryDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearItemRecordChange(ItemRecordChangeDTO itemRecordChangeDTO)
			throws TLogException {
		try {
			itemRecordChangeH.crearObjeto(itemRecordChangeDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarItemRecordChange(ItemRecordChangeDTO itemRecordChangeDTO)
			throws TLogException {
		try {
			itemRecordChangeH.crearOactualizarObjetoHibernate(itemRecordChangeDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearManagerOverride(ManagerOverrideDTO managerOverrideDTO)
			throws TLogException {
		try {
			managerOverrideH.crearObjeto(managerOverrideDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarManagerOverride(ManagerOverrideDTO managerOverrideDTO)
			throws TLogException {
		try {
			managerOverrideH.crearOactualizarObjetoHibernate(managerOverrideDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * NotaCredito writers. Reads of headers without a credit note go through
	 * headerH.findHeaderSinNotaCredito, not through notaCreditoH.
	 */
	@Override
	public void crearNotaCredito(NotaCreditoDTO notaCreditoDTO)
			throws TLogException {
		try {
			notaCreditoH.crearObjeto(notaCreditoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarNotaCredito(NotaCreditoDTO notaCreditoDTO)
			throws TLogException {
		try {
			notaCreditoH.crearOactualizarObjetoHibernate(notaCreditoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Its guardar counterpart, guardarNotaVenta, is placed further down after the ProcesoLocal
	 * writers. The same notaVentaH also serves findNotaVenta.
	 */
	@Override
	public void crearNotaVenta(NotaVentaDTO notaVentaDTO) throws TLogException {
		try {
			notaVentaH.crearObjeto(notaVentaDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearOperadorCelular(OperadorCelularDTO operadorCelularDTO)
			throws TLogException {
		try {
			operadorCelularH.crearObjeto(operadorCelularDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarOperadorCelular(OperadorCelularDTO operadorCelularDTO)
			throws TLogException {
		try {
			operadorCelularH.crearOactualizarObjetoHibernate(operadorCelularDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearPriceChange(PriceChangeDTO priceChangeDTO)
			throws TLogException {
		try {
			priceChangeH.crearObjeto(priceChangeDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarPriceChange(PriceChangeDTO priceChangeDTO)
			throws TLogException {
		try {
			priceChangeH.crearOactualizarObjetoHibernate(priceChangeDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearRenovacion(RenovacionDTO renovacionDTO)
			throws TLogException {
		try {
			renovacionH.crearObjeto(renovacionDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarRenovacion(RenovacionDTO renovacionDTO)
			throws TLogException {
		try {
			renovacionH.crearOactualizarObjetoHibernate(renovacionDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Reads tarjetaCreditoTlogH, the one helper field not named after its type.
	 */
	@Override
	public void crearTarjetaCredito(TarjetaCreditoDTO tarjetaCreditoDTO)
			throws TLogException {
		try {
			tarjetaCreditoTlogH.crearObjeto(tarjetaCreditoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarTarjetaCredito(TarjetaCreditoDTO tarjetaCreditoDTO)
			throws TLogException {
		try {
			tarjetaCreditoTlogH.crearOactualizarObjetoHibernate(tarjetaCreditoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Tax writes use taxH; the POS tax entity has its own helper and methods (crearPosTax,
	 * guardarPosTax) further down.
	 */
	@Override
	public void crearTax(TaxDTO taxDTO) throws TLogException {
		try {
			taxH.crearObjeto(taxDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarTax(TaxDTO taxDTO) throws TLogException {
		try {
			taxH.crearOactualizarObjetoHibernate(taxDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Tender writes use tenderH; tender definitions go through crearTenderDef/guardarTenderDef and
	 * tenderDefH instead.
	 */
	@Override
	public void crearTender(TenderDTO tenderDTO) throws TLogException {
		try {
			tenderH.crearObjeto(tenderDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarTender(TenderDTO tenderDTO) throws TLogException {
		try {
			tenderH.crearOactualizarObjetoHibernate(tenderDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearTillChange(TillChangeDTO tillChangeDTO)
			throws TLogException {
		try {
			tillChangeH.crearObjeto(tillChangeDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarTillChange(TillChangeDTO tillChangeDTO)
			throws TLogException {
		try {
			tillChangeH.crearOactualizarObjetoHibernate(tillChangeDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void crearTradingStamps(TradingStampsDTO tradingStampsDTO)
			throws TLogException {
		try {
			tradingStampsH.crearObjeto(tradingStampsDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarTradingStamps(TradingStampsDTO tradingStampsDTO)
			throws TLogException {
		try {
			tradingStampsH.crearOactualizarObjetoHibernate(tradingStampsDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * UserData can be written only through this create call in this class; no guardar variant is
	 * offered for it.
	 */
	@Override
	public void crearUserData(UserDataDTO userDataDTO) throws TLogException {
		try {
			userDataH.crearObjeto(userDataDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Crear and guardar for ValidacionAfiliado both go through validacionAfiliadoH.
	 */
	@Override
	public void crearValidacionAfiliado(
			ValidacionAfiliadoDTO validacionAfiliadoDTO) throws TLogException {
		try {
			validacionAfiliadoH.crearObjeto(validacionAfiliadoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarValidacionAfiliado(
			ValidacionAfiliadoDTO validacionAfiliadoDTO) throws TLogException {
		try {
			validacionAfiliadoH.crearOactualizarObjetoHibernate(validacionAfiliadoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * The only write path for PeriodoDTO here. It always uses the create-or-update helper call,
	 * since there is no crearPeriodo.
	 */
	@Override
	public void guardarPeriodo(PeriodoDTO periodoDTO) throws TLogException {
		try {
			periodoH.crearOactualizarObjetoHibernate(periodoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * The ProcesoLocal header, detail and file entities are each saved by a separate call. Nothing
	 * here links them, so a caller saving a process with its details must invoke each method
	 * itself.
	 */
	@Override
	public void guardarProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		try {
			procesoLocalH.crearOactualizarObjetoHibernate(procesoLocalDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO) throws TLogException {
		try {
			procesoLocalDetalleH.crearOactualizarObjetoHibernate(procesoLocalDetalleDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarProcesoLocalArchivo(ProcesoLocalArchivoDTO procesoLocalArchivoDTO) throws TLogException {
		try {
			procesoLocalArchivoH.crearOactualizarObjetoHibernate(procesoLocalArchivoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * The guardar half of the NotaVenta pair whose crear half is crearNotaVenta above.
	 */
	@Override
	public void guardarNotaVenta(NotaVentaDTO notaVentaDTO) throws TLogException {
		try {
			notaVentaH.crearOactualizarObjetoHibernate(notaVentaDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * StoreClosing writers; the helper call differs between crear and guardar exactly as in the
	 * header pair.
	 */
	@Override
	public void crearStoreClosing(StoreClosingDTO storeClosingDTO)
			throws TLogException {
		try {
			storeClosingH.crearObjeto(storeClosingDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarStoreClosing(StoreClosingDTO storeClosingDTO)
			throws TLogException {
		try {
			storeClosingH.crearOactualizarObjetoHibernate(storeClosingDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * POS tax writers through posTaxH, separate from the crearTax/guardarTax pair.
	 */
	@Override
	public void crearPosTax(PosTaxDTO posTaxDTO) throws TLogException {
		try {
			posTaxH.crearObjeto(posTaxDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	@Override
	public void guardarPosTax(PosTaxDTO posTaxDTO) throws TLogException {
		try {
			posTaxH.crearOactualizarObjetoHibernate(posTaxDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
	}

	/**
	 * The definition writers for department, store and tender follow the same crear/guardar
	 * pattern as the transaction entities.
	 */
	@Override
	public void crearDepartmeDef(DepartmeDefDTO departmeDefDTO) throws TLogException {
		try {
			departmeDefH.crearObjeto(departmeDefDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
		
	}

	@Override
	public void guardarDepartmeDef(DepartmeDefDTO departmeDefDTO)
			throws TLogException {
		try {
			departmeDefH.crearOactualizarObjetoHibernate(departmeDefDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
		
	}

	@Override
	public void crearStoreDef(StoreDefDTO storeDefDTO) throws TLogException {
		try {
			storeDefH.crearObjeto(storeDefDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
		
	}

	@Override
	public void guardarStoreDef(StoreDefDTO storeDefDTO) throws TLogException {
		try {
			storeDefH.crearOactualizarObjetoHibernate(storeDefDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
		
	}

	/**
	 * TenderDef writers, kept apart from the transactional tender helper.
	 */
	@Override
	public void crearTenderDef(TenderDefDTO tenderDefDTO) throws TLogException {
		try {
			tenderDefH.crearObjeto(tenderDefDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
		
	}

	@Override
	public void guardarTenderDef(TenderDefDTO tenderDefDTO) throws TLogException {
		try {
			tenderDefH.crearOactualizarObjetoHibernate(tenderDefDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}
	}

	/**
	 * Chooses the query by whether criteriaSearch is null. For example, findNotaVenta(dto, null)
	 * issues notaVentaH.findBySimpleCriteriaQuery(dto), while findNotaVenta(dto, cs) issues
	 * findBySimpleCriteriaQuery(dto, cs, true, false).
	 */
	public Collection<NotaVentaDTO> findNotaVenta(NotaVentaDTO notaVentaDTO, CriteriaSearch criteriaSearch) throws TLogException{
		try {
			if(criteriaSearch == null){
				// The one-argument overload takes no boolean flags, so the two branches differ in
				// the flags passed as well as in the criteria.
				return notaVentaH.findBySimpleCriteriaQuery(notaVentaDTO);
			}else{
				return notaVentaH.findBySimpleCriteriaQuery(notaVentaDTO, criteriaSearch, true, false);
			}
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
	}	
    
   
    /**
     * No try/catch. Because this method declares only TLogException, any checked exception
     * headerH.findHeaderCliente can throw must already be a TLogException, and it reaches the
     * caller unchanged.
     */
    public SearchResultDTO<HeaderDTO> findHeaderCliente(HeaderDTO headerDTO) throws TLogException{
		return headerH.findHeaderCliente(headerDTO);    	
    }

    /**
     * Paged variant: both branches call findPagedResults with true, false and return its
     * SearchResultDTO as is. A null criteriaSearch selects the overload that filters by the DTO
     * alone.
     */
    public SearchResultDTO<HeaderDTO> findHeader(HeaderDTO headerDTO, CriteriaSearch criteriaSearch) throws TLogException{
		try {
			if(criteriaSearch == null){
				return headerH.findPagedResults(headerDTO, true, false);
			}else{
				return headerH.findPagedResults(headerDTO, criteriaSearch, true, false);
			}
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }
    
    /**
     * Returns a plain Collection. Overload resolution matters here: findHeader(dto, null) selects
     * the paged method above and returns a SearchResultDTO, while this method gives the same
     * result as findHeaderCriteria(dto, null).
     */
    public Collection<HeaderDTO> findHeader(HeaderDTO headerDTO) throws TLogException{
		try {
			return headerH.findBySimpleCriteriaQuery(headerDTO, true, false);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }
    
    /**
     * Unpaged counterpart of the paged findHeader. The same true, false flags are passed in both
     * branches, so the only difference between the branches is whether criteriaSearch is applied.
     */
    public Collection<HeaderDTO> findHeaderCriteria(HeaderDTO headerDTO, CriteriaSearch criteriaSearch) throws TLogException{
		try {
			if(criteriaSearch == null){
				return headerH.findBySimpleCriteriaQuery(headerDTO, true, false);
			}else{
				return headerH.findBySimpleCriteriaQuery(headerDTO, criteriaSearch, true, false);
			}
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }

    /**
     * Calls the one-argument findBySimpleCriteriaQuery, the same call findProcesoLocal(dto, null)
     * makes below.
     */
    public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException{
		try {
			return procesoLocalH.findBySimpleCriteriaQuery(procesoLocalDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }
	
    /**
     * Unlike the detail and file finders, neither branch here passes the true, false flags. The
     * criteria branch forwards only the DTO and criteriaSearch.
     */
    public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO,CriteriaSearch criteriaSearch) throws TLogException{
		try {
			if(criteriaSearch == null){
				return procesoLocalH.findBySimpleCriteriaQuery(procesoLocalDTO);
			}else{
				return procesoLocalH.findBySimpleCriteriaQuery(procesoLocalDTO, criteriaSearch);
			}
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }


    /**
     * Both branches pass true, false. A null criteriaSearch selects the overload without criteria.
     */
    public Collection<ProcesoLocalDetalleDTO> findProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO,CriteriaSearch criteriaSearch) throws TLogException{
		try {
			if(criteriaSearch == null){
				return procesoLocalDetalleH.findBySimpleCriteriaQuery(procesoLocalDetalleDTO, true, false);
			}else{
				return procesoLocalDetalleH.findBySimpleCriteriaQuery(procesoLocalDetalleDTO, criteriaSearch, true, false);
			}
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }

	
    /**
     * Same branch structure and flags as findProcesoLocalDetalle, applied to procesoLocalArchivoH.
     */
    public Collection<ProcesoLocalArchivoDTO> findProcesoLocalArchivo(ProcesoLocalArchivoDTO procesoLocalArchivoDTO,CriteriaSearch criteriaSearch) throws TLogException{
		try {
			if(criteriaSearch == null){
				return procesoLocalArchivoH.findBySimpleCriteriaQuery(procesoLocalArchivoDTO, true, false);
			}else{
				return procesoLocalArchivoH.findBySimpleCriteriaQuery(procesoLocalArchivoDTO, criteriaSearch, true, false);
			}
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
    }

	/**
	 * Returns the helper's Object[] without copying or interpreting it, so the meaning and order
	 * of its elements are defined by headerH. Exceptions are not converted here.
	 */
	public Object[] obtenerTotalesDocumentos(HeaderDTO headerDTO)
			throws TLogException {
		return headerH.obtenerTotalesDocumentos(headerDTO);
	}

	/**
	 * Customer variant of the totals call; like the method above, it passes through the helper's
	 * array and exceptions untouched.
	 */
	public Object[] obtenerTotalesDocumentosCliente(HeaderDTO headerDTO)
			throws TLogException {
		return headerH.obtenerTotalesDocumentosCliente(headerDTO);
	}
	
	@Override
	public Collection<PeriodoDTO> findPeriodo(PeriodoDTO periodoDTO) throws TLogException {
		// HibernateDAOException from the periodo query is converted as in the writers; an empty
		// match is returned as whatever collection the helper produces.
		try {
			return periodoH.findBySimpleCriteriaQuery(periodoDTO);
		} catch (HibernateDAOException e) {
			throw new TLogException(e);
		}	
	}


	/**
	 * Returns a raw List, so element types are unchecked at compile time. Callers must cast
	 * elements according to what headerH.findHeaderTerminal puts in it.
	 */
	public List findHeaderTerminal(HeaderDTO headerDTO) throws TLogException {
		return headerH.findHeaderTerminal(headerDTO);
	}
	
	/**
	 * Forwarded without try/catch; results and any exceptions come straight from headerH.
	 */
	public Collection<HeaderDTO> findHeaderSinNotaCredito(HeaderDTO headerDTO) throws TLogException {
		return headerH.findHeaderSinNotaCredito(headerDTO);
	}
	
	// metodo para conciliar
	
	public Collection<HeaderDTO> findHeaderPorFechaConciliado(String fecha, String conciliado)throws TLogException{
		// Both strings are handed to headerH.findHeaderPorFechaTransaccion exactly as received.
		// Nothing here parses or validates fecha or conciliado, so their format is whatever that
		// helper expects.
		return headerH.findHeaderPorFechaTransaccion(fecha, conciliado);
	}

	/**
	 * No try/catch. Errors from reservaSispeH reach the caller as thrown. A null reservaSispeH
	 * gives NullPointerException. The Double argument is passed as is, so a null offset is
	 * handled, or not, by the helper.
	 */
	@Override
	public void actualizarReservaSISPE(String idHeader, Double offSetX, String valorConciliado) throws TLogException {
		reservaSispeH.actualizarReservaSISPE(idHeader, offSetX, valorConciliado);
	}
	
	/**
	 * Returns the live helper used by actualizarReservaSISPE.
	 */
	public ReservaSISPEH getReservaSispeH() {
		return reservaSispeH;
	}

	/**
	 * Like the other setters, this stores the reference as given, including null.
	 */
	public void setReservaSispeH(ReservaSISPEH reservaSispeH) {
		this.reservaSispeH = reservaSispeH;
	}
	
}
